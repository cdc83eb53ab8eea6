/*
 * Adds the operator-only command /biomestarter shrine create|delete, which marks or unmarks the
 * block the running player is looking at as a shrine in the saved ShrineManager. Neither
 * subcommand takes arguments: the target comes from a ray cast from the player's view of up to 10
 * blocks, and the boolean from addShrine or removeShrine picks the chat feedback. Each handler
 * returns 1 on success and 0 on every failure, the result count Brigadier reports.
 */
package org.lantara.biomestarters.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.lantara.biomestarters.data.ShrineManager;

public class ShrineCommands {

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The requires check sits on the root literal, so it gates the whole tree;
        // LEVEL_GAMEMASTERS is permission level 2, and players below it can neither see nor run
        // any subcommand.
        dispatcher.register(
                Commands.literal("biomestarter")
                        .requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.literal("shrine")
                                .then(Commands.literal("create")
                                        .executes(this::createShrine)
                                )
                                .then(Commands.literal("delete")
                                        .executes(this::deleteShrine)
                                )
                        )
        );
    }

    /**
     * Sources without a player entity, such as the console or a command block, are rejected first.
     * Example: a player looking at a block at (10, 64, -3) within reach gets "Shrine created
     * successfully at 10, 64, -3", and allowLogging true also shows it to other operators.
     */
    private int createShrine(CommandContext<CommandSourceStack> context) {
        final CommandSourceStack source = context.getSource();
        if (source.getEntity() instanceof ServerPlayer player) {
            // Reach 10.0, partial ticks 0 and fluids ignored, so a player looking through water
            // targets the block behind it; with nothing in range the result type is MISS.
            HitResult hitResult = player.pick(10.0, 0.0F, false);

            // Any non-BLOCK result, a miss or an entity hit, goes to the failure branch.
            if (hitResult.getType() == HitResult.Type.BLOCK) {
                BlockHitResult blockHitResult = (BlockHitResult) hitResult;
                BlockPos pos = blockHitResult.getBlockPos();

                ShrineManager manager = ShrineManager.getOrCreate(player.getServer());
                // addShrine returns false for a position already registered, which leaves that
                // shrine's existing offering data in place instead of replacing it.
                if (manager.addShrine(pos)) {
                    source.sendSuccess(() -> Component.literal("Shrine created successfully at " + pos.toShortString()), true);
                    return 1;
                } else {
                    source.sendFailure(Component.literal("A shrine already exists at this location."));
                    return 0;
                }
            } else {
                source.sendFailure(Component.literal("You must be looking at a block to create a shrine."));
                return 0;
            }
        } else {
            source.sendFailure(Component.literal("This command can only be run by a player."));
            return 0;
        }
    }

    /**
     * Mirrors createShrine with the same player and ray-cast checks; success drops the whole
     * ShrineData at that position, including every player's offering state there.
     */
    private int deleteShrine(CommandContext<CommandSourceStack> context) {
        final CommandSourceStack source = context.getSource();
        if (source.getEntity() instanceof ServerPlayer player) {

            HitResult hitResult = player.pick(10.0, 0.0F, false);

            if (hitResult.getType() == HitResult.Type.BLOCK) {
                BlockHitResult blockHitResult = (BlockHitResult) hitResult;
                BlockPos pos = blockHitResult.getBlockPos();

                ShrineManager manager = ShrineManager.getOrCreate(player.getServer());
                // The match is exact, so the player must look at the very block that was targeted
                // on creation.
                if (manager.removeShrine(pos)) {
                    source.sendSuccess(() -> Component.literal("Shrine removed successfully from " + pos.toShortString()), true);
                    return 1;
                } else {
                    source.sendFailure(Component.literal("No shrine exists at this location."));
                    return 0;
                }
            } else {
                source.sendFailure(Component.literal("You must be looking at a block to remove a shrine."));
                return 0;
            }
        } else {
            source.sendFailure(Component.literal("This command can only be run by a player."));
            return 0;
        }
    }
}
