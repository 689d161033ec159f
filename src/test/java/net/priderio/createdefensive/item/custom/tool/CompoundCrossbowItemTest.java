/*
 * Tests the compound crossbow's arrow damage bonus. A fired arrow gets +1.5 on top of base damage
 * 2.0, matching the tooltip line. Arrows the player already owns within two blocks are raised to
 * the same 3.5 when the crossbow fires. Arrows with other owners, arrows farther away, and merely
 * starting to load all leave damage at 2.0.
 */
package net.priderio.createdefensive.item.custom.tool;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.item.DefensiveItems;
import org.junit.jupiter.api.Test;

class CompoundCrossbowItemTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with its own crossbow stack
     * held in the main hand of a joined player.
     */
    private final MinecraftServer server = TestHost.server();
    private final ServerPlayer player = TestHost.join(server);
    private final ItemStack crossbow = new ItemStack(DefensiveItems.COMPOUND_CROSSBOW.get());

    CompoundCrossbowItemTest() {
        player.setItemInHand(InteractionHand.MAIN_HAND, crossbow);
    }

    private Arrow arrowAt(double dx, Entity owner) {
        // Vanilla arrows start with base damage 2.0, the value unboosted arrows keep in these
        // tests.
        Arrow arrow = new Arrow(EntityType.ARROW, player.level());
        arrow.setPos(player.getX() + dx, player.getY() + 1, player.getZ());
        arrow.setOwner(owner);
        player.level().addFreshEntity(arrow);
        return arrow;
    }

    private void use() {
        crossbow.use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    private List<Double> arrowDamages() {
        return player.level().getAllEntities().stream().filter(e -> e instanceof Arrow).map(e -> ((Arrow) e).getBaseDamage()).toList();
    }

    @Test
    void firingAddsTheBonusShownInTheTooltip() {
        player.getInventory().add(new ItemStack(Items.ARROW, 4));
        use();
        // The first use starts loading. After 25 ticks the release loads the arrow and the second
        // use fires it.
        TestHost.tick(server, 25);
        player.releaseUsingItem();
        use();
        assertEquals(List.of(3.5), arrowDamages());
        assertTrue(crossbow.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream().map(Component::getString)
                .anyMatch("+1.5 Arrow Damage"::equals));
    }

    @Test
    void onlyOwnArrowsWithinTwoBlocksAreBoosted() {
        arrowAt(1.5, player);
        // The pig is only the arrow's owner and is never added to the level, so arrowDamages lists
        // just the arrows.
        arrowAt(1, new Pig(EntityType.PIG, player.level()));
        arrowAt(5, player);
        arrowAt(-1, null);
        // Charging the crossbow through its component lets a single use fire without loading
        // first.
        crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(new ItemStack(Items.ARROW)));
        use();
        // In spawn order: own near, the pig's, own 5 blocks off, nobody's, then the one just fired.
        assertEquals(List.of(3.5, 2.0, 2.0, 2.0, 3.5), arrowDamages());
    }

    @Test
    void startingToLoadBoostsNothing() {
        arrowAt(1, player);
        player.getInventory().add(new ItemStack(Items.ARROW, 4));
        use();
        assertTrue(player.isUsingItem());
        assertEquals(List.of(2.0), arrowDamages());
    }
}
