/*
 * An ArrowItem whose m_6394_ creates an ElectrumArrowEntity from the shooter and level, then
 * passes along the damage value the item was built with.
 */
package net.priderio.createdefensive.item.custom.arrow;

import net.priderio.createdefensive.entity.custom.arrow.ElectrumArrowEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ElectrumArrowItem extends ArrowItem {

    /**
     * Fixed at construction; every arrow built by this item is given the same value.
     */
    public final float damage;

    public ElectrumArrowItem(float damage, Item.Properties pProperties) {
        super(pProperties);
        this.damage = damage;
    }

    /**
     * Creates the entity, calls m_36781_ with damage on it, and returns it, so the value is in
     * place before the caller uses the arrow.
     */
    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        ElectrumArrowEntity arrow = new ElectrumArrowEntity(pShooter, pLevel);
        arrow.m_36781_(damage);
        return arrow;
    }
}
