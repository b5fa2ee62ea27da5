package net.allara.hackersandslashers.client.effects.layers;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a vertex consumer and forces a fixed RGBA color onto every vertex, whatever color the
 * model asks for.
 */
public class ColorChangingVertexConsumer implements VertexConsumer {

    private final VertexConsumer parent;
    private final int r, g, b, a;

    public ColorChangingVertexConsumer(VertexConsumer parent, int packedColor) {
        this.parent = parent;
        // Desempacotar a cor de entrada (ARGB)
        this.a = (packedColor >> 24) & 0xFF;
        this.r = (packedColor >> 16) & 0xFF;
        this.g = (packedColor >> 8) & 0xFF;
        this.b = packedColor & 0xFF;
    }

    // --- Métodos Encadeáveis para a Nova API ---

    @Override
    public @NotNull VertexConsumer addVertex(float x, float y, float z) {
        // Passamos a chamada para o parent e o seu resultado será o VertexConsumer
        // que precisamos usar. Então podemos encadear o setColor nele.
        return parent.addVertex(x, y, z).setColor(this.r, this.g, this.b, this.a);
    }

    /**
     * Returning this keeps the override in force if the caller chains further color calls on the
     * result.
     */
    @Override
    public @NotNull VertexConsumer setColor(int red, int green, int blue, int alpha) {
        // O objetivo deste método é sobrescrever a cor da biblioteca.
        // Então, não fazemos nada com os parâmetros e usamos os nossos.
        // Ainda encaminhamos a chamada para o parent, para ele fazer o que tiver que fazer.
        this.parent.setColor(this.r, this.g, this.b, this.a);
        return this;
    }

    // --- Métodos Encaminhados ---
    // Estes métodos simplesmente repassam a chamada para o VertexConsumer original.

    @Override
    public @NotNull VertexConsumer setUv(float u, float v) {
        // These forward calls return the parent's result, so later chained calls skip the color
        // override.
        return parent.setUv(u, v);
    }

    @Override
    public @NotNull VertexConsumer setUv1(int u, int v) {
        return parent.setUv1(u, v);
    }

    @Override
    public @NotNull VertexConsumer setUv2(int u, int v) {
        return parent.setUv2(u, v);
    }

    @Override
    public @NotNull VertexConsumer setNormal(float x, float y, float z) {
        return parent.setNormal(x, y, z);
    }
}
