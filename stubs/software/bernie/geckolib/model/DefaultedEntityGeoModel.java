// Stand-in for geckolib's DefaultedEntityGeoModel: files under geo/entity, textures/entity and animations/entity.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation assetSubpath;

    public DefaultedEntityGeoModel(ResourceLocation assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return assetSubpath.withPath("geo/entity/" + assetSubpath.getPath() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return assetSubpath.withPath("textures/entity/" + assetSubpath.getPath() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return assetSubpath.withPath("animations/entity/" + assetSubpath.getPath() + ".animation.json");
    }
}
