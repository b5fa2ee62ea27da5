// Stand-in for geckolib's BakedGeoModel: a baked model with no bones (the stand-in renderer draws one quad).
package software.bernie.geckolib.cache.object;

import net.minecraft.resources.ResourceLocation;

public final class BakedGeoModel {
    private final ResourceLocation location;

    // stand-in ctor: the model file it stands for
    public BakedGeoModel(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation location() {
        return location;
    }
}
