// Stand-in for the game's Blocks: a few vanilla blocks, registered under minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = register("air", new Block(false, SoundType.EMPTY));
    public static final Block STONE = register("stone", new Block(true, SoundType.STONE));
    public static final Block DIRT = register("dirt", new Block(true, SoundType.GRAVEL));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(true, SoundType.GRASS));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(true, SoundType.WOOD));
    public static final Block GLASS = register("glass", new Block(true, SoundType.GLASS));
    public static final Block WHITE_WOOL = register("white_wool", new Block(true, SoundType.WOOL));
    public static final Block SHORT_GRASS = register("short_grass", new TallGrassBlock());
    public static final Block FERN = register("fern", new TallGrassBlock());

    private static Block register(String name, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }
}
