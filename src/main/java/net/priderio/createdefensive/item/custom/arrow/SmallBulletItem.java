/*
 * An ArrowItem that only stores a damage value at construction. It overrides no method, so arrow
 * creation stays with ArrowItem.
 */
package net.priderio.createdefensive.item.custom.arrow;

import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;

public class SmallBulletItem extends ArrowItem {

    public final float damage;

    public SmallBulletItem(float damage, Item.Properties pProperties) {
        super(pProperties);
        this.damage = damage;
    }
}
