// Stand-in for the game's SingleQuadParticle: one camera-facing quad written to the given buffer.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F * (this.random.nextFloat() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
        Vec3 cam = camera.getPosition();
        float px = (float) (Mth.lerp(partialTicks, this.xo, this.x) - cam.x);
        float py = (float) (Mth.lerp(partialTicks, this.yo, this.y) - cam.y);
        float pz = (float) (Mth.lerp(partialTicks, this.zo, this.z) - cam.z);
        Quaternionf rotation = new Quaternionf(camera.rotation());
        if (this.roll != 0.0F) {
            rotation.rotateZ(Mth.lerp(partialTicks, this.oRoll, this.roll));
        }
        float size = this.getQuadSize(partialTicks);
        int light = this.getLightColor(partialTicks);
        vertex(buffer, rotation, px, py, pz, 1.0F, -1.0F, size, this.getU1(), this.getV1(), light);
        vertex(buffer, rotation, px, py, pz, 1.0F, 1.0F, size, this.getU1(), this.getV0(), light);
        vertex(buffer, rotation, px, py, pz, -1.0F, 1.0F, size, this.getU0(), this.getV0(), light);
        vertex(buffer, rotation, px, py, pz, -1.0F, -1.0F, size, this.getU0(), this.getV1(), light);
    }

    private void vertex(VertexConsumer buffer, Quaternionf rotation, float x, float y, float z, float dx, float dy, float size,
                        float u, float v, int light) {
        Vector3f corner = new Vector3f(dx, dy, 0.0F).rotate(rotation).mul(size).add(x, y, z);
        buffer.addVertex(corner.x(), corner.y(), corner.z()).setUv(u, v).setColor(this.rCol, this.gCol, this.bCol, this.alpha).setLight(light);
    }

    public float getQuadSize(float scaleFactor) {
        return this.quadSize;
    }

    @Override
    public Particle scale(float scale) {
        this.quadSize *= scale;
        return super.scale(scale);
    }

    protected abstract float getU0();

    protected abstract float getU1();

    protected abstract float getV0();

    protected abstract float getV1();
}
