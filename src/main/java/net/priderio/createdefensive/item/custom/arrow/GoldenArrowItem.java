/*
 * An ArrowItem that overrides m_6394_ to produce a GoldenArrowEntity and give it the damage value
 * supplied when the item was constructed.
 */
package net.priderio.createdefensive.item.custom.arrow;

import net.priderio.createdefensive.entity.custom.arrow.GoldenArrowEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GoldenArrowItem extends ArrowItem {

    /**
     * Set only by the constructor and read on each m_6394_ call, so all arrows from this item
     * share one value.
     */
    public final float damage;

    public GoldenArrowItem(float damage, Item.Properties pProperties) {
        super(pProperties);
        this.damage = damage;
    }

    /**
     * Builds a new entity per call from the shooter and level, applies damage via m_36781_, then
     * returns it.
     */
    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        GoldenArrowEntity arrow = new GoldenArrowEntity(pShooter, pLevel);
        arrow.m_36781_(damage);
        return arrow;
    }
}
