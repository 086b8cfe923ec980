/*
 * Registers the black_truffle item, built from a food definition and given a fixed rarity, a grey
 * tooltip line and an effect handed out by whenEaten. The food builder receives 0 and 0f before it
 * is built, and the effect object is created once and then shared.
 */
package net.seldeDor.better_tech_weapons.items.foods;

import java.util.List;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.items.BetterItem;
import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

@AutoRegister(id = "black_truffle")
public class BlackTruffle extends BetterItem {
    public BlackTruffle() {
        // The builder calls run in a chain, and m_38767_ comes last so that it builds from the
        // values already set.
        super(new FoodProperties.Builder().m_38765_().m_38760_(0).m_38758_(0f).m_38767_(), 20);
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        // The stack is never inspected, so every black truffle stack reports UNCOMMON.
        return Rarity.UNCOMMON;
    }

    @Override
    public void addToltip(ItemStack stack, List<Component> tooltip) {
        tooltip.add(getTooltipLine(0).m_130940_(ChatFormatting.DARK_GRAY));
    }

    /**
     * This field is built when the class is initialised, by fetching IMMORTALITY and passing it
     * with 60 and 0, and every whenEaten call returns this same object.
     */
    private static final Effect EFFECT = new Effect(BetterTechWeaponsModMobEffects.IMMORTALITY.get(), 60, 0);

    @Override
    public Effect whenEaten() {
        return EFFECT;
    }
}
