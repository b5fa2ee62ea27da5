// Stand-in for geckolib's GeoModel: only the texture of an animatable (no geo or animation files are read).
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getTextureResource(T animatable);
}
