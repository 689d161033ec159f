// Stand-in for Minecraft's CrossbowItem: use starts loading, releasing after the charge time loads one
// arrow, and using a loaded crossbow fires what it holds.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CrossbowItem extends Item {
    private static final int CHARGE_DURATION = 25;

    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }

    public static boolean isCharged(ItemStack stack) {
        ChargedProjectiles projectiles = stack.get(DataComponents.CHARGED_PROJECTILES);
        return projectiles != null && !projectiles.isEmpty();
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ChargedProjectiles projectiles = stack.get(DataComponents.CHARGED_PROJECTILES);
        if (projectiles != null && !projectiles.isEmpty()) {
            if (!level.isClientSide) {
                Vec3 look = player.getViewVector(1.0F);
                for (ItemStack ammo : projectiles.getItems()) {
                    // Every loaded stack is cast to ArrowItem here; Minecraft's crossbow also
                    // fires firework rockets.
                    AbstractArrow arrow = ((ArrowItem) ammo.getItem()).createArrow(level, ammo, player, stack);
                    arrow.shoot(look.x, look.y, look.z, 3.15F, 1.0F);
                    level.addFreshEntity(arrow);
                }
            }
            stack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
            return InteractionResultHolder.consume(stack);
        }
        if (!player.getProjectile(stack).isEmpty()) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }
        return InteractionResultHolder.fail(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Loading here always takes a fixed 25 ticks and one arrow; Minecraft's crossbow shortens
        // the time with Quick Charge and loads extra projectiles with Multishot.
        if (getUseDuration(stack, entity) - timeLeft >= CHARGE_DURATION && !isCharged(stack) && entity instanceof Player player) {
            ItemStack ammo = player.getProjectile(stack);
            if (!ammo.isEmpty()) {
                stack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(ammo.split(1)));
            }
        }
    }
}
