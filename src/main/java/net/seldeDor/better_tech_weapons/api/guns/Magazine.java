package net.seldeDor.better_tech_weapons.api.guns;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A gun's ammo magazine. Its rounds are its durability: each round taken is a point of damage, and
 * an emptied magazine is used up.
 */
public abstract class Magazine extends Item {

    public Magazine(int rounds) {
        super(new Item.Properties().m_41503_(rounds));
    }

    /**
     * Takes up to the wanted rounds from the magazine stack and gives how many it took.
     */
    public static int take(ItemStack magazine, int wanted) {
        int left = magazine.m_41776_() - magazine.m_41773_();
        int taken = Math.max(0, Math.min(wanted, left));
        if (taken >= left) {
            magazine.m_41774_(1);
            magazine.m_41721_(0);
        } else {
            magazine.m_41721_(magazine.m_41773_() + taken);
        }
        return taken;
    }
}
