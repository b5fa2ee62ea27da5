// Stand-in for geckolib's GeoAnimatable: marks an object geckolib renders (no animation system here).
package software.bernie.geckolib.animatable;

public interface GeoAnimatable {
}
