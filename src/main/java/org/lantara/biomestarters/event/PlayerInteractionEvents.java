/*
 * Handles server-side right-clicks on shrine blocks for players who have not yet chosen a
 * Cobblemon starter. Depending on the player's offering state at that shrine, a click claims a
 * ready reward, shows a hint while the player waits, or opens the offering menu. ShrineManager
 * holds the shrine and per-player offering state, which the accept-offering packet handler also
 * uses. claimPokemon turns the stored species and ball into a level 5 party member, marks the
 * starter as chosen and resets the offering. The click is cancelled only after an eligible
 * player's click has been handled.
 */
package org.lantara.biomestarters.event;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.storage.player.GeneralPlayerData;
import com.cobblemon.mod.common.api.storage.player.PlayerInstancedDataStoreTypes;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.lantara.biomestarters.Biomestarters;
import org.lantara.biomestarters.data.PlayerOfferingData;
import org.lantara.biomestarters.data.ShrineData;
import org.lantara.biomestarters.data.ShrineManager;
import org.lantara.biomestarters.ui.OfferingMenu;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The subscriber method is an instance method, so an instance of this class has to be registered
 * on the event bus for it to fire.
 */
public class PlayerInteractionEvents {

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Logic should only run on the server
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof ServerPlayer serverPlayer)) {
            return;
        }

        final BlockHitResult hitResult = event.getHitVec();

        // One manager serves the whole server, and clicks and the accept packet both read and
        // update it.
        final ShrineManager manager = ShrineManager.getOrCreate(serverPlayer.getServer());

        // Clicks on blocks that are not shrines fall through without cancelling, so normal block
        // interaction goes ahead.
        if (manager.isShrine(hitResult.getBlockPos())) {
            final GeneralPlayerData playerData = Cobblemon.INSTANCE.getPlayerDataManager().getGenericData(serverPlayer);

            // claimPokemon sets starterSelected, so once a reward is claimed, every later click on
            // any shrine stops here.
            if (playerData == null || playerData.getStarterSelected()) {
                serverPlayer.sendSystemMessage(Component.literal("This shrine has no effect on you."), true);
                return;
            }

            // The shrine has been clicked by an eligible player.
            final ShrineData shrineData = manager.getShrineData(hitResult.getBlockPos());
            // Offerings are keyed by player UUID inside each shrine, so every player has a
            // separate offering at every shrine.
            PlayerOfferingData offeringData = shrineData.getOrCreatePlayerOffering(serverPlayer.getUUID());
            // Ready-to-claim is tested before waiting, so a flagged offering is awarded even if a
            // wait deadline is still stored.
            if (offeringData.isReadyToClaim()) {
                claimPokemon(serverPlayer, offeringData);
                // Marks the saved data dirty so the reset offering and cleared reward are written
                // out.
                manager.setDirty();
            } else if (offeringData.isWaiting()){
                // With a deadline of 37000 at game time 7000, timeLeft is 30000 ticks, and integer
                // division by the 24000-tick day gives daysLeft 1.
                long timeLeft = offeringData.getWaitingUntil() - serverPlayer.level().getGameTime();
                long daysLeft = Math.max(0, (timeLeft / Level.TICKS_PER_DAY));
                // Reaching the deadline only changes the message here; a reward is handed out only
                // through the isReadyToClaim branch.
                if (timeLeft <= 0) {
                    serverPlayer.sendSystemMessage(Component.literal("§aYou sense a presence nearby..."), true);
                } else if (timeLeft < Level.TICKS_PER_DAY*0.25 ){
                    serverPlayer.sendSystemMessage(Component.literal("§eYou feel the pokemon coming to the shrine from the distance."), true);
                } else if (timeLeft < Level.TICKS_PER_DAY) {
                    serverPlayer.sendSystemMessage(Component.literal("§eThe scent of your offering is growing stronger. Maybe by the next dawn someone will enjoy it."), true);
                } else {
                    // daysLeft is rounded down, so one is added: the 30000-tick example shows
                    // "around 2 day(s)".
                    serverPlayer.sendSystemMessage(Component.literal("§eBe patient. Check back around " + (daysLeft+1) + " day(s)."), true);
                }
            } else {
                // The player doesn't have a pending offering. Open the menu.
                final MenuProvider menuProvider = new MenuProvider() {
                    @NotNull
                    @Override
                    public Component getDisplayName() {
                        return Component.literal("Offering Shrine");
                    }

                    @Nullable
                    @Override
                    public AbstractContainerMenu createMenu(int windowId, @NotNull Inventory playerInventory, @NotNull Player player) {
                        return new OfferingMenu(windowId, playerInventory, offeringData.getOfferingInventory(), hitResult.getBlockPos());
                    }
                };
                // The extra buffer is sent to the client for building its side of the menu, so the
                // shrine position reaches the client menu as well.
                serverPlayer.openMenu(menuProvider, buf -> buf.writeBlockPos(hitResult.getBlockPos()));
            }
            event.setCanceled(true);
        }
    }

    /**
     * Builds and grants the reward stored by the accept packet; it is called only when the
     * offering is flagged ready to claim.
     */
    private void claimPokemon(ServerPlayer player, PlayerOfferingData offeringData) {
        String speciesId = offeringData.getPendingRewardSpecies();
        Biomestarters.LOGGER.info("  - Loaded species ID from data: '{}'", speciesId);
        // Returning early leaves the offering unreset and its ready flag set, so a later click
        // tries the claim again.
        if (speciesId.isEmpty()) return;

        Species chosenSpecies = PokemonSpecies.INSTANCE.getByName(speciesId);
        Biomestarters.LOGGER.info("  - Species lookup result: {}", chosenSpecies);
        if (chosenSpecies == null) return;

        // Create the Pokémon
        Pokemon pokemon = new Pokemon();
        pokemon.setSpecies(chosenSpecies);
        // The level is fixed at 5 whatever bucket the offering hit, and the heal follows so the
        // new Pokémon starts at full health.
        pokemon.setLevel(5);
        pokemon.heal();

        // Handle the caught ball
        String ballIdString = offeringData.getPendingRewardBall();
        // With no stored ball id, the Pokémon keeps its default caught ball, and an id that
        // resolves to no registered ball is likewise ignored.
        if (!ballIdString.isEmpty()) {
            PokeBall pokeBall = PokeBalls.INSTANCE.getPokeBall(ResourceLocation.parse(ballIdString));
            if (pokeBall != null) {
                pokemon.setCaughtBall(pokeBall);
            }
        }

        // Give the Pokémon to the player
        Cobblemon.INSTANCE.getStorage().getParty(player).add(pokemon);

        // Finalize status
        GeneralPlayerData playerData = Cobblemon.INSTANCE.getPlayerDataManager().getGenericData(player);
        // Saving these flags is what makes the eligibility check above reject this player
        // afterwards.
        playerData.setStarterSelected(true);
        playerData.setStarterUUID(pokemon.getUuid());
        Cobblemon.INSTANCE.getPlayerDataManager().saveSingle(playerData, PlayerInstancedDataStoreTypes.INSTANCE.getGENERAL());

        player.sendSystemMessage(Component.literal("§aA wild " + chosenSpecies.getName() + " has been drawn to your offering and has joined you!"));

        // Reset the state for the player
        offeringData.reset();
    }
}
