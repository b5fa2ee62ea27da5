// Stand-in for the game's Vec3: an immutable double vector (no Position interface).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atBottomCenterOf(BlockPos p) { return new Vec3(p.getX() + 0.5, p.getY(), p.getZ() + 0.5); }

    public static Vec3 directionFromRotation(float pitch, float yaw) {
        float y = -yaw * Mth.DEG_TO_RAD - Mth.PI, p = -pitch * Mth.DEG_TO_RAD, c = -Mth.cos(p);
        return new Vec3(Mth.sin(y) * c, Mth.sin(p), Mth.cos(y) * c);
    }

    public Vec3 normalize() {
        double l = length();
        return l < 1.0E-5F ? ZERO : new Vec3(x / l, y / l, z / l);
    }

    public double dot(Vec3 o) { return x * o.x + y * o.y + z * o.z; }
    public Vec3 subtract(Vec3 o) { return subtract(o.x, o.y, o.z); }
    public Vec3 subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
    public Vec3 add(Vec3 o) { return add(o.x, o.y, o.z); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 scale(double f) { return multiply(f, f, f); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public double distanceTo(Vec3 o) { return Math.sqrt(distanceToSqr(o)); }
    public double distanceToSqr(Vec3 o) { return distanceToSqr(o.x, o.y, o.z); }
    public double distanceToSqr(double ox, double oy, double oz) { return subtract(ox, oy, oz).lengthSqr(); }
    public double length() { return Math.sqrt(lengthSqr()); }
    public double lengthSqr() { return x * x + y * y + z * z; }
    public double horizontalDistanceSqr() { return x * x + z * z; }
    @Override
    public boolean equals(Object o) { return o instanceof Vec3 v && Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0; }
    @Override
    public int hashCode() { return java.util.Objects.hash(x, y, z); }
}
