// Stand-in for Minecraft's EntitySelector: a parsed @s/@p/@r/@a/@e or player name, resolved when the
// command runs (selector options in brackets are not part of this host).
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EntitySelector {
    private final char type;
    @Nullable private final String playerName;

    public EntitySelector(char type, @Nullable String playerName) {
        this.type = type;
        this.playerName = playerName;
    }

    public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
        List<? extends Entity> found = findEntities(source);
        if (found.isEmpty()) {
            throw EntityArgument.NO_ENTITIES_FOUND.create();
        }
        if (found.size() > 1) {
            throw EntityArgument.ERROR_NOT_SINGLE_ENTITY.create();
        }
        return found.get(0);
    }

    /**
     * Unlike Minecraft, which throws when the source may not use selectors, this stub checks no
     * permission.
     */
    public List<? extends Entity> findEntities(CommandSourceStack source) {
        // Names and @a see only the source's level here; Minecraft searches every player on the
        // server.
        List<ServerPlayer> players = source.getLevel().players();
        if (playerName != null) {
            return players.stream().filter(p -> p.getScoreboardName().equalsIgnoreCase(playerName)).toList();
        }
        return switch (type) {
            case 's' -> source.getEntity() == null ? List.of() : List.of(source.getEntity());
            case 'p' -> players.stream().min(Comparator.comparingDouble(p -> p.position().distanceToSqr(source.getPosition()))).stream().toList();
            case 'r' -> players.isEmpty() ? List.of() : List.of(players.get(source.getLevel().random.nextInt(players.size())));
            case 'a' -> players;
            default -> new ArrayList<>(source.getLevel().getAllEntities().stream().filter(Entity::isAlive).toList());
        };
    }
}
