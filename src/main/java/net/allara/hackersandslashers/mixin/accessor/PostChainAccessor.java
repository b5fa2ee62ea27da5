/*
 * Mixin accessor that reads a PostChain's passes field, giving code the list of post-processing
 * passes it runs.
 */
package net.allara.hackersandslashers.mixin.accessor;

import java.util.List;

import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PostChain.class)
public interface PostChainAccessor {
    @Accessor("passes")
    List<PostPass> getPasses();
}
