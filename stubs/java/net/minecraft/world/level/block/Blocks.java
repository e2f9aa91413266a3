// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = new Block(Properties.of().air());
    public static final Block STONE = new Block(Properties.of());
    public static final Block DIRT = new Block(Properties.of());
    public static final Block GRASS_BLOCK = new Block(Properties.of());
    public static final Block DIRT_PATH = new Block(Properties.of().noCollision());
    public static final Block BEDROCK = new Block(Properties.of());
    public static final Block WATER = new Block(Properties.of().noCollision());
    public static final Block LAVA = new Block(Properties.of().noCollision());
}
