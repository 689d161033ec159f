/*
 * Registers a `/nuke` command for permission level 2 with three forms: bare, targeting an entity,
 * or targeting a block position. Each form resolves a level and a block position, hands them to
 * `Nuke.nuke`, sends feedback to the source and returns 1 as the success count. The bare form uses
 * the executing player's position, the entity form the entity's own level and position, and the
 * position form the source's level.
 */
package net.priderio.createdefensive.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.priderio.createdefensive.util.Nuke;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class NukeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("nuke")
                        // Level 2, as for other commands that change the world, such as /summon.
                        .requires(source -> source.hasPermission(2))
                        .executes(ctx -> nukeExecutor(ctx.getSource()))
                        .then(Commands.argument("entity", EntityArgument.entity())
                                .executes(ctx -> nukeEntity(ctx.getSource(), EntityArgument.getEntity(ctx, "entity")))
                        )
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(ctx -> nukePos(ctx.getSource(), BlockPosArgument.getBlockPos(ctx, "pos")))
                        )
        );
    }

    /**
     * `getPlayerOrException` throws when the source is not a player, such as the server console,
     * so the bare form then fails with a command error.
     */
    private static int nukeExecutor(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        ServerLevel level = source.getLevel();
        BlockPos pos = player.blockPosition();

        Nuke.nuke(level, pos);
        // Passing false keeps this feedback from being broadcast to other operators.
        source.sendSuccess(() -> Component.literal("Get nuked lol"), false);

        return 1;
    }

    private static int nukeEntity(CommandSourceStack source, Entity entity) {
        // The entity's own level, which differs from the source's when it is in another dimension.
        ServerLevel level = (ServerLevel) entity.level();
        BlockPos pos = entity.blockPosition();

        Nuke.nuke(level, pos);
        source.sendSuccess(() -> Component.literal("Get nuked " + entity.getName().getString() + " lol"), false);
        return 1;
    }

    /**
     * The position is resolved relative to the source, so `~ ~ ~` means the executor's location,
     * and it is always applied in the source's level.
     */
    private static int nukePos(CommandSourceStack source, BlockPos pos) {
        ServerLevel level = source.getLevel();

        Nuke.nuke(level, pos);
        source.sendSuccess(
                () -> Component.literal(String.format("Get nuked [%d, %d, %d] lol", pos.getX(), pos.getY(), pos.getZ())),
                false);
        return 1;
    }
}
