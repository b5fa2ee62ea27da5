// Stand-in for geckolib's BakedGeoModel: a baked model with no bones (the stand-in renderer draws one quad).
package software.bernie.geckolib.cache.object;

public final class BakedGeoModel {
}
