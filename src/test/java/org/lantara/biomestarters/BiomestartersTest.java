/*
 * Drives the mod end to end through ExampleHost: each test gets a fresh server with a shrine at
 * (0, 64, 0) made by the operator Red, who stands two blocks south of it. The tests cover deleting
 * shrines, the offer, wait and claim cycle, saving and reloading, the curse for breaking a shrine,
 * refused offerings, and the tier chosen by scent. Saves go into the shared saved map, so a second
 * ExampleHost built on it plays a restarted server.
 */
package org.lantara.biomestarters;

import static example.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import example.ExampleHost;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import org.lantara.biomestarters.data.*;
import org.lantara.biomestarters.network.packets.AcceptOfferingPacket;
import org.lantara.biomestarters.ui.OfferingMenu;

class BiomestartersTest {
    final BlockPos shrine = new BlockPos(0, 64, 0);
    /**
     * Shared by every host made in one test, so offeringsSurviveRestart can load what the first
     * host saved.
     */
    final Map<String, CompoundTag> saved = new HashMap<>();
    final ExampleHost host = new ExampleHost(saved);
    // Red made the shrine as an operator.
    final ServerPlayer red = host.join("Red", shrine);
    { assertEquals(1, host.command(red, 2, "biomestarter shrine create")); }

    PlayerOfferingData offering(ExampleHost server, ServerPlayer player) {
        // Takes the host as an argument, so the same lookup works on the server before and after a
        // restart.
        return ShrineManager.getOrCreate(server.server).getShrineData(shrine).getOrCreatePlayerOffering(player.getUUID());
    }

    // Red offers apples and Poké Balls through the menu and presses Accept.
    PlayerOfferingData offer(int apples, int balls) {
        host.rightClick(red, shrine);
        host.offer(red, new ItemStack(APPLE, apples), new ItemStack(POKE_BALL, balls));
        // accept plays the client side: it rebuilds the menu and screen from the server's data and
        // presses Accept as Red.
        host.accept(red);
        return offering(host, red);
    }

    String lastMessage() {
        return red.messages.get(red.messages.size() - 1);
    }

    @Test
    void deletingShrineDropsItsOfferings() {
        offer(3, 1);
        // Without a player the command runs but returns 0, while at level 1 Red cannot reach it
        // and the dispatcher throws.
        assertEquals(0, host.command(null, 4, "biomestarter shrine delete"));
        assertThrows(IllegalArgumentException.class, () -> host.command(red, 1, "biomestarter shrine delete"));
        assertEquals(1, host.command(red, 2, "biomestarter shrine delete"));
        assertFalse(ShrineManager.getOrCreate(host.server).isShrine(shrine));
        host.command(red, 2, "biomestarter shrine create");
        // The recreated shrine starts with fresh data, so the reward pending before the delete is
        // gone.
        assertFalse(offering(host, red).isWaiting());
    }

    @Test
    void offeringIsAcceptedAwaitedAndClaimed() {
        assertTrue(host.rightClick(red, shrine).isCanceled());
        host.offer(red, new ItemStack(APPLE, 3), new ItemStack(POKE_BALL, 1));
        assertEquals(shrine, ((OfferingMenu) host.accept(red)).getShrinePos());
        PlayerOfferingData data = offering(host, red);
        // Three apples at nutrition 4 give scent 12, past common's 10 but under uncommon's 30, so
        // a common plains spawn is picked: Bulbasaur, not Ivysaur, which ExampleHost marks as no
        // starter; 1.0 day ends the wait at tick 24000.
        assertEquals("bulbasaur cobblemon:poke_ball 24000", data.getPendingRewardSpecies() + " " + data.getPendingRewardBall() + " " + data.getWaitingUntil());
        // The Poké Ball from slot 1 is taken when the offering is accepted.
        assertTrue(data.getOfferingInventory().getItem(1).isEmpty());

        host.rightClick(red, shrine);
        assertEquals("§eBe patient. Check back around 2 day(s).", lastMessage());
        // 1.5 days are 36000 ticks, past the end at 24000, yet the ready notice is sent only once.
        host.tickDays(1.5);
        assertEquals(1, red.messages.stream().filter(m -> m.contains("presence near the shrine")).count());

        host.rightClick(red, shrine);
        // The claim puts a level-5 Bulbasaur caught in the Poké Ball into Red's party.
        assertEquals("[Bulbasaur level 5 in cobblemon:poke_ball]", Cobblemon.INSTANCE.getStorage().getParty(red).toString());
        assertFalse(data.isWaiting() || data.isReadyToClaim());
        assertFalse(host.rightClick(red, shrine).isCanceled());
        assertEquals("This shrine has no effect on you.", lastMessage());
    }

    @Test
    void offeringsSurviveRestart() {
        offer(3, 1);
        host.server.saveEverything();
        ServerPlayer blue = host.join("Blue", shrine);
        host.rightClick(blue, shrine);
        host.offer(blue, new ItemStack(BREAD, 2));
        // Closing the menu marks the shrine data dirty, so the next save writes Blue's bread.
        blue.closeContainer();
        host.server.saveEverything();

        ExampleHost restarted = new ExampleHost(saved);
        assertEquals("bulbasaur 24000", offering(restarted, red).getPendingRewardSpecies() + " " + offering(restarted, red).getWaitingUntil());
        // Blue's two bread, never accepted, stay in slot 0 across the restart.
        assertEquals(2, offering(restarted, blue).getOfferingInventory().getItem(0).getCount());
    }

    @Test
    void breakingShrineCursesPlayer() {
        // Breaking is cancelled and curses Red, whose next click is refused with no menu; Blue,
        // who is not cursed, still gets one.
        assertTrue(NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(red.level(), shrine, red)).isCanceled());
        assertTrue(host.rightClick(red, shrine).isCanceled());
        assertNull(red.containerMenu);
        ServerPlayer blue = host.join("Blue", shrine);
        host.rightClick(blue, shrine);
        assertNotNull(blue.containerMenu);
    }

    @Test
    void failedOfferingsKeepTheItems() {
        // No ball is offered, and requirePokeball is true by default.
        offer(3, 0);
        assertTrue(lastMessage().contains("requires a Poké Ball"));
        // Two apples give scent 8, under the common threshold of 10.
        offer(2, 1);
        assertTrue(lastMessage().contains("not strong enough"));
        red.setPos(0, 64, 10);
        offer(3, 1);
        PacketDistributor.sendToServer(new AcceptOfferingPacket(new BlockPos(5, 64, 5)));
        // Neither the accept from z = 10, out of reach, nor the one for (5, 64, 5), where no
        // shrine was made, takes the offering: slot 0 keeps its 3 apples.
        assertEquals(3, offering(host, red).getOfferingInventory().getItem(0).getCount());
        red.setPos(0, 64, 2);
        offer(3, 1);
        PacketDistributor.sendToServer(new AcceptOfferingPacket(shrine));
        // Back in reach the offering is accepted, and a second accept for the same shrine is
        // turned away.
        assertTrue(lastMessage().contains("already waiting"));
    }

    @Test
    void highestThresholdReachedPicksTheBucket() {
        // Eight apples give scent 32, past uncommon's 30, so Ditto, an uncommon spawn with no
        // biome condition, is picked and waits 2.0 days, to tick 48000.
        assertEquals("ditto 48000", offer(8, 1).getPendingRewardSpecies() + " " + offering(host, red).getWaitingUntil());
    }
}
