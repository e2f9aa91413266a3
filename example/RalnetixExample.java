// The start: does the host's part through the stand-in loader and server, then shows a small world being infested.
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Blocks;
import net.ralnetix.block.BlockRegistration;
import net.ralnetix.entity.parasite.ParasiteEntity;
import net.ralnetix.item.ItemRegistration;
import standin.StandInLoader;

public class RalnetixExample {
    public static void main(String[] args) throws Exception {
        // Loading comes first, because the registry handles read below only resolve after it.
        StandInLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                // Builds a 17 by 17 stone floor at y 0 (289 blocks) with biomass only at the
                // centre. Flag 3 updates neighbours and sends the change to clients.
                level.setBlock(new BlockPos(x, 0, z), (x == 0 && z == 0 ? BlockRegistration.PARASITIC_BIOMASS.get() : Blocks.STONE).defaultBlockState(), 3);
            }
        }
        // The broodsac tube is used on the centre biomass block.
        ItemStack tube = new ItemStack(ItemRegistration.BROODSAC_TUBE.get(), 1);
        ((SpawnEggItem) tube.getItem()).useOn(level, new BlockPos(0, 0, 0), tube);
        Cow cow = new Cow(EntityType.COW, level);
        cow.setPos(4.5, 1, 4.5);
        level.addFreshEntity(cow);
        Player player = new Player(level);
        player.setPos(-4.5, 1, -4.5);
        level.addFreshEntity(player);

        // 3000 ticks with a count every 500 gives six reports.
        for (int tick = 1; tick <= 3000; tick++) {
            server.tickServer();
            if (tick % 500 == 0) {
                int biomass = 0;
                for (int x = -8; x <= 8; x++) {
                    for (int z = -8; z <= 8; z++) {
                        biomass += level.getBlockState(new BlockPos(x, 0, z)).is(BlockRegistration.PARASITIC_BIOMASS.get()) ? 1 : 0;
                    }
                }
                long parasites = level.getAllEntities().stream().filter(entity -> entity instanceof ParasiteEntity).count();
                System.out.println("Tick " + tick + ": " + biomass + " biomass blocks, " + parasites + " parasites");
            }
        }
        // The player is the command source, and each reply is printed.
        server.getCommands().getDispatcher().execute("infection " + cow.getUUID(),
                new CommandSourceStack(level, player, message -> System.out.println("/infection <cow>: " + message.getString())));
    }
}
