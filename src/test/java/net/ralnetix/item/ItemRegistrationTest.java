/*
 * Checks four registered items on a test server with one player. The two tube items are used as
 * spawn eggs and must create a ParasiteEntity and a BroodSacEntity. The herb and the scanner both
 * go through useForFiveSeconds, which infests the player first and then holds the item for exactly
 * 100 ticks. The herb must then have cleared the infestation and been eaten up, while the scanner
 * must have reported it in chat and stayed whole.
 */
package net.ralnetix.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.entity.player.Player;
import net.ralnetix.TestWorld;
import net.ralnetix.entity.broodsac.BroodSacEntity;
import net.ralnetix.entity.parasite.ParasiteEntity;
import net.ralnetix.infestion.Infestation;
import net.ralnetix.infestion.InfestationData;
import net.ralnetix.infestion.InfestationHelper;
import org.junit.jupiter.api.Test;

class ItemRegistrationTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own server and
     * player from these fields.
     */
    private final MinecraftServer server = TestWorld.start();
    private final Player player = TestWorld.add(server, new Player(server.overworld()), 0, 1, 0);

    /** Uses the stack for 99 ticks, checks it is still in use, then for the 100th. */
    private void useForFiveSeconds(ItemStack stack) {
        Infestation.Infest(player, 6000, 600);
        player.startUsingItem(stack);
        TestWorld.tick(server, 99);
        // The item is still held after 99 ticks and released on the 100th, so a use time one tick
        // shorter or longer fails one of these two asserts.
        assertSame(stack, player.getUseItem());
        TestWorld.tick(server, 1);
        assertTrue(player.getUseItem().isEmpty());
    }

    @Test
    void eachTubeSpawnsItsEntity() {
        ItemStack parasiteTube = new ItemStack(ItemRegistration.PARASITE_TUBE.get(), 1);
        ItemStack broodSacTube = new ItemStack(ItemRegistration.BROODSAC_TUBE.get(), 1);
        assertInstanceOf(ParasiteEntity.class, ((SpawnEggItem) parasiteTube.getItem()).useOn(server.overworld(), new BlockPos(0, 0, 0), parasiteTube));
        assertInstanceOf(BroodSacEntity.class, ((SpawnEggItem) broodSacTube.getItem()).useOn(server.overworld(), new BlockPos(3, 0, 0), broodSacTube));
        // Three entities: the player added in the field plus the two spawned ones.
        assertEquals(3, server.overworld().getAllEntities().size());
    }

    @Test
    void eatingTheHerbClearsTheInfestationAndGivesNauseaForTenSeconds() {
        ItemStack herb = new ItemStack(ItemRegistration.ANTIPARASITIC_HERB.get(), 1);
        useForFiveSeconds(herb);
        assertEquals(InfestationData.createDefault(), InfestationHelper.get(player));
        // 200 ticks is ten seconds at 20 ticks a second.
        assertEquals(200, player.getEffect(MobEffects.NAUSEA).getDuration());
        assertTrue(herb.isEmpty());
    }

    @Test
    void theScannerShowsItsUserTheirOwnInfestationAndIsNotUsedUp() {
        ItemStack scanner = new ItemStack(ItemRegistration.BIO_SIGNAL_SCANNER.get(), 1);
        assertEquals(ItemUseAnimation.SPEAR, scanner.getItem().getUseAnimation(scanner));
        useForFiveSeconds(scanner);
        assertEquals(List.of("Phase: 1 | InfestedAmount: 1 | Type: INFESTATION_1"), player.messages.stream().map(message -> message.getString()).toList());
        assertEquals(1, scanner.getCount());
    }
}
