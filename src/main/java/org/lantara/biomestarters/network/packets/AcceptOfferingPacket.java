/*
 * Server-side handling of an offering that a player accepts at a shrine position. After
 * re-checking the shrine, reach and starter state, it scores the items in the player's offering
 * container and maps the score to a spawn bucket and wait time from config. It then picks a random
 * base-stage, non-legendary, non-mythical species from the world spawn pool that can spawn in the
 * shrine's biome. The species, deadline and optional ball are stored in the player's offering
 * data, the container is emptied and the data marked dirty. PlayerInteractionEvents later reads
 * these values to report progress and award the Pokémon.
 */
package org.lantara.biomestarters.network.packets;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.spawning.CobblemonSpawnPools;
import com.cobblemon.mod.common.api.spawning.condition.GroundedSpawningCondition;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.storage.player.GeneralPlayerData;
import com.cobblemon.mod.common.pokemon.Species;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.lantara.biomestarters.Biomestarters;
import org.lantara.biomestarters.config.BiomestartersConfig;
import org.lantara.biomestarters.data.PlayerOfferingData;
import org.lantara.biomestarters.data.ShrineData;
import org.lantara.biomestarters.data.ShrineManager;
import org.lantara.biomestarters.util.ItemEvaluator;

/**
 * Packet handled on the server when a player accepts an offering at a shrine.
 * It contains the position of the shrine; the server then processes the offering.
 */
public record AcceptOfferingPacket(BlockPos shrinePos) implements CustomPacketPayload {

    /**
     * Payload id under which this packet is sent and dispatched.
     */
    public static final Type<AcceptOfferingPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("biomestarters", "accept_offering"));

    /**
     * Only the shrine position goes over the wire, so everything else is read from server-side
     * state.
     */
    public static final StreamCodec<ByteBuf, AcceptOfferingPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            AcceptOfferingPacket::shrinePos,
            AcceptOfferingPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final AcceptOfferingPacket packet, final IPayloadContext context) {
        // enqueueWork runs the body on the main server thread, which is needed because it touches
        // the world and saved shrine data.
        context.enqueueWork(() -> {
            final ServerPlayer player = (ServerPlayer) context.player();
            if (player == null || player.server == null) return;

            final ShrineManager manager = ShrineManager.getOrCreate(player.server);
            final BlockPos shrinePos = packet.shrinePos();

            // The position comes from the client, so the handler checks again that it is a shrine
            // and within interaction reach, with a 1.0 block margin.
            if (!manager.isShrine(shrinePos)) return;
            if (!player.canInteractWithBlock(shrinePos, 1.0)) return;

            final GeneralPlayerData playerData = Cobblemon.INSTANCE.getPlayerDataManager().getGenericData(player);
            // This is the same eligibility rule as the click handler, so players who already have
            // a starter cannot start an offering.
            if (playerData == null || playerData.getStarterSelected()) {
                player.sendSystemMessage(Component.literal("This shrine has no effect on you."), true);
                return;
            }

            final ShrineData shrineData = manager.getShrineData(shrinePos);
            PlayerOfferingData offeringData = shrineData.getOrCreatePlayerOffering(player.getUUID());

            // Without this check, the setters below would replace a pending species and deadline
            // that is already waiting.
            if (offeringData.isWaiting()) {
                player.sendSystemMessage(Component.literal("You are already waiting for a pokemon to come for your offering."), true);
                return;
            }

            final SimpleContainer offeringInventory = offeringData.getOfferingInventory();
            // Every slot is copied into the list, empty ones included, and all of them are passed
            // to ItemEvaluator.
            List<ItemStack> offeredItems = new ArrayList<>();
            for (int i = 0; i < offeringInventory.getContainerSize(); i++) {
                offeredItems.add(offeringInventory.getItem(i));
            }

            ItemStack pokeballStack = ItemStack.EMPTY;
            // Only the first stack in the cobblemon poke_balls tag is taken out of the scoring
            // list; any further balls are scored as ordinary items. The copy keeps the ball's item
            // id after the container is cleared.
            if (BiomestartersConfig.REQUIRE_POKEBALL.get()) {
                TagKey<Item> pokeballTag = ItemTags.create(ResourceLocation.fromNamespaceAndPath("cobblemon", "poke_balls"));
                int pokeballIndex = -1;
                for (int i = 0; i < offeredItems.size(); i++) {
                    if (offeredItems.get(i).is(pokeballTag)) {
                        pokeballStack = offeredItems.get(i).copy();
                        pokeballIndex = i;
                        break;
                    }
                }
                if (pokeballStack.isEmpty()) {
                    player.sendSystemMessage(Component.literal("An offering requires a Poké Ball to be included."), true);
                    return;
                }
                offeredItems.remove(pokeballIndex);
            }

            // The scent strength is the plain sum of the per-stack scores, so more or better items
            // raise the bucket.
            int scentStrength = offeredItems.stream().mapToInt(ItemEvaluator::evaluate).sum();

            // Determine target bucket and waiting time based on config
            String targetBucketName;
            double waitDays;
            // Thresholds are tested from highest to lowest, so the score lands in the best bucket
            // it meets: with common 10, uncommon 20, rare 40 and ultra-rare 80, a score of 45
            // becomes rare.
            if (scentStrength >= BiomestartersConfig.THRESHOLD_ULTRA_RARE.get()) {
                targetBucketName = "ultra-rare";
                waitDays = BiomestartersConfig.WAIT_DAYS_ULTRA_RARE.get();
            } else if (scentStrength >= BiomestartersConfig.THRESHOLD_RARE.get()) {
                targetBucketName = "rare";
                waitDays = BiomestartersConfig.WAIT_DAYS_RARE.get();
            } else if (scentStrength >= BiomestartersConfig.THRESHOLD_UNCOMMON.get()) {
                targetBucketName = "uncommon";
                waitDays = BiomestartersConfig.WAIT_DAYS_UNCOMMON.get();
            } else if (scentStrength >= BiomestartersConfig.THRESHOLD_COMMON.get()) {
                targetBucketName = "common";
                waitDays = BiomestartersConfig.WAIT_DAYS_COMMON.get();
            } else {
                // No data is changed and the items stay in the container, so the player can add
                // more and try again.
                player.sendSystemMessage(Component.literal("Your offering was not strong enough to attract any Pokémon."), true);
                return;
            }

            Biomestarters.LOGGER.info("Scent Strength: {} -> Target Bucket: {}", scentStrength, targetBucketName);

            final ServerLevel level = player.serverLevel();
            // The biome is sampled at the shrine position, not where the player stands.
            final Holder<Biome> biomeHolder = level.getBiome(shrinePos);
            final Registry<Biome> biomeRegistry = level.registryAccess().registryOrThrow(Registries.BIOME);

            List<PokemonProperties> potentialSpawns = new ArrayList<>();

            // Only Pokémon spawn details whose bucket name matches the target bucket, ignoring
            // case, are considered.
            for (SpawnDetail detail : CobblemonSpawnPools.INSTANCE.getWORLD_SPAWN_POOL()) {
                if (detail instanceof PokemonSpawnDetail pokemonDetail
                        && pokemonDetail.getBucket().getName().equalsIgnoreCase(targetBucketName)) {

                    // A detail with no conditions counts as spawnable in any biome.
                    if (pokemonDetail.getConditions().isEmpty()) {
                        potentialSpawns.add(pokemonDetail.getPokemon());
                        continue;
                    }

                    // Only grounded conditions are checked for biomes, so a detail whose
                    // conditions are all of other types never matches.
                    boolean biomeMatch = pokemonDetail.getConditions().stream()
                            .filter(GroundedSpawningCondition.class::isInstance)
                            .map(GroundedSpawningCondition.class::cast)
                            .anyMatch(groundedCondition -> {
                                // A grounded condition with a null biome list counts as no match.
                                if (groundedCondition.getBiomes() == null) return false;
                                // Passes the biome registry to the fits() method
                                return groundedCondition.getBiomes().stream().anyMatch(biomeCondition ->
                                        biomeCondition.fits(biomeHolder.value(), biomeRegistry)
                                );
                            });

                    if (biomeMatch) {
                        potentialSpawns.add(pokemonDetail.getPokemon());
                    }
                }
            }

            Biomestarters.LOGGER.info("Finished search. Found {} Pokémon that match the biome and bucket.", potentialSpawns.size());

            // Keeps only species that resolve by name, have no pre-evolution and carry neither the
            // legendary nor the mythical label.
            List<PokemonProperties> validStarters = potentialSpawns.stream()
                    .filter(pp -> {
                        String speciesId = pp.getSpecies();
                        if (speciesId == null) return false;
                        Species species = PokemonSpecies.INSTANCE.getByName(speciesId);
                        return species != null && species.getPreEvolution() == null &&
                                !species.getLabels().contains("legendary") && !species.getLabels().contains("mythical");
                    })
                    .collect(Collectors.toList());

            Biomestarters.LOGGER.info("Found {} valid STARTER Pokémon after filtering.", validStarters.size());

            if (validStarters.isEmpty()) {
                player.sendSystemMessage(Component.literal("Your offering was not strong enough to attract any Pokémon from this area."));
                return;
            }

            // Shuffling and taking the first entry picks uniformly among the list entries, so a
            // species that matches through several spawn details is more likely to be chosen.
            Collections.shuffle(validStarters);
            PokemonProperties chosenProperties = validStarters.get(0);

            offeringData.setPendingRewardSpecies(chosenProperties.getSpecies());
            // waitDays may be fractional: at game time 1000 with 1.5 days the deadline is 1000 +
            // 36000 = 37000.
            long deadline = (long) (level.getGameTime() + (waitDays * Level.TICKS_PER_DAY));
            offeringData.setWaitingUntil(deadline);

            // pokeballStack is non-empty only when a ball was required, so otherwise no ball id is
            // stored.
            if (!pokeballStack.isEmpty()) {
                ResourceLocation ballId = BuiltInRegistries.ITEM.getKey(pokeballStack.getItem());
                offeringData.setPendingRewardBall(ballId.toString());
            }

            // Clearing the container uses up every offered item, including the ball, and setDirty
            // makes the new pending state get saved.
            offeringInventory.clearContent();
            manager.setDirty();
            player.closeContainer();

            // A wait of zero or less sets the ready flag at once, so the next shrine click claims
            // the reward.
            if (waitDays > 0) {
                player.sendSystemMessage(Component.literal("Your offering has been accepted. It may take up to " + waitDays + " day(s) for a Pokémon to be drawn to the scent..."));
            } else {
                offeringData.setReadyToClaim(true);
                player.sendSystemMessage(Component.literal("Your offering was accepted instantly! You sense a presence near the shrine."));
            }
        });
    }
}
