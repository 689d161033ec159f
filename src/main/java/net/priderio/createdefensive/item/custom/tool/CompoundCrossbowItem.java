/*
 * A crossbow item that adds a flat bonus to the base damage of the arrows it fires, and lists that
 * bonus in its tooltip. The vanilla crossbow logic does the firing, and the bonus is applied
 * afterwards to the arrows that shot produced.
 */
package net.priderio.createdefensive.item.custom.tool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CompoundCrossbowItem extends CrossbowItem {
    private final double damageBonus;

    public CompoundCrossbowItem(Properties properties, double damageBonus) {
        super(properties);
        this.damageBonus = damageBonus;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Read the charge state before calling super.use, because firing a charged crossbow clears
        // its charge; read afterwards, it would miss the shot. An uncharged use only starts
        // loading, so no arrows are boosted.
        boolean wasCharged = isCharged(stack);
        InteractionResultHolder<ItemStack> result = super.use(level, player, hand);
        if (!level.isClientSide && wasCharged) {
            // Arrows owned by this player within 2 blocks of them that have not ticked yet, so those
            // this shot spawned, are boosted. For example, a base damage of 2.0 with a bonus of 1.5
            // becomes 3.5.
            level.getEntitiesOfClass(
                            AbstractArrow.class,
                            player.getBoundingBox().inflate(2.0D),
                            arrow -> arrow.getOwner() == player && arrow.tickCount == 0
                    )
                    .forEach(arrow -> arrow.setBaseDamage(arrow.getBaseDamage() + damageBonus));
        }
        return result;
    }



    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The bonus line is added before the vanilla lines, so it shows above them; the double is
        // passed as the format argument of the translation key.
        tooltipComponents.add(Component.translatable("tooltip.createdefensive.damage_bonus", damageBonus).withStyle(ChatFormatting.WHITE));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
