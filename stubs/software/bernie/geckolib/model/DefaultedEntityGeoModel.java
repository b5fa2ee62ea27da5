// Stand-in for geckolib's DefaultedEntityGeoModel: the texture under textures/entity.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation assetSubpath;

    public DefaultedEntityGeoModel(ResourceLocation assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    /**
     * Geckolib also derives model and animation paths; only texture here.
     */
    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return assetSubpath.withPath("textures/entity/" + assetSubpath.getPath() + ".png");
    }
}
