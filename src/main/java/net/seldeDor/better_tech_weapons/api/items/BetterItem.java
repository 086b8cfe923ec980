/*
 * Provides an abstract item base that other items extend. Its three constructors set up stacking,
 * food, or durability with rarity. Items that also implement CannedFood take their food behaviour
 * from their content item. The food-properties, use-duration and animation overrides each delegate
 * to the content when it is not f_41852_ and passes m_41472_, and otherwise fall back to the
 * defaults. Finishing use hands out an empty_can item from BTW.MANAGER and may apply the effect
 * from whenEaten. The tooltip override is final, so subclasses add lines only through addToltip
 * and getTooltipLine.
 */
package net.seldeDor.better_tech_weapons.api.items;

import java.util.List;

import javax.annotation.Nullable;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class BetterItem extends Item
{
    /**
     * Read from the concrete subclass's AutoRegister annotation during construction; a subclass
     * without that annotation makes getAnnotation return null, and construction fails with a
     * NullPointerException.
     */
    public final String ID = getClass().getAnnotation(AutoRegister.class).id();
    private boolean IS_FOOD = false;
    /**
     * Only the food constructor changes these two fields; for other items USE_DURATION stays 20
     * and is never returned, because isFood is false.
     */
    private int USE_DURATION = 20;

    //stackable
    public BetterItem(int maxStackSize)
    {
        super(new Item.Properties().m_41487_(maxStackSize));
    }

    //foods
    public BetterItem(FoodProperties foodProperties, int useDuration)
    {
        super(new Item.Properties().m_41489_(foodProperties));
        this.IS_FOOD = true;
        this.USE_DURATION = useDuration;
    }

    //tools
    public BetterItem(Rarity rarity, int durability)
    {
        super(new Item.Properties().m_41503_(durability).m_41497_(rarity));
    }

    //region Other stuff
    @Override
    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity)
    {
        if (this instanceof CannedFood canned)
        {
            Item content = canned.getContent();
            if (content == Items.f_41852_) //if is empty
            {
                return super.getFoodProperties(stack, entity);
            }
            else if (content != null && content.m_41472_())
            {
                return content.getFoodProperties(stack, entity);
            }
        }

        return super.getFoodProperties(stack, entity);
    }

    @Override
    public boolean m_41472_() //do eat check
    {
        if (this instanceof CannedFood canned)
        {
            // Delegates straight to the content item, so a can holding f_41852_ answers whatever
            // that item answers.
            return canned.getContent().m_41472_();
        }
        return super.m_41472_();
    }

    @Override
    public int m_8105_(ItemStack stack) //get use duration
    {
        if (this instanceof CannedFood canned)
        {
            Item content = canned.getContent();
            if (content == Items.f_41852_) //if is empty
            {
                return super.m_8105_(stack);
            }
            else if (content != null && content.m_41472_())
            {
                return content.m_8105_(stack);
            }
        }

        // Reached by non-canned items and by canned content that fails m_41472_; an item built
        // with the food constructor and useDuration 32 returns 32.
        if (this.isFood()) return this.USE_DURATION;
        else return super.m_8105_(stack);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) //get eat animation
    {
        if (this instanceof CannedFood canned)
        {
            Item content = canned.getContent();
            if (content == Items.f_41852_) //if is empty
            {
                return super.m_6164_(stack);
            }
            else if (content != null && content.m_41472_())
            {
                return content.m_6164_(stack);
            }
        }

        return super.m_6164_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) { //on eat finish
        // The superclass runs first, so the stack passed in already carries its changes when
        // m_41619_ is checked below.
        super.m_5922_(stack, level, living);

        if (this instanceof CannedFood canned)
        {
            if (canned.getContent() == Items.f_41852_) //if is empty can
            {
                // Returning here, or with the drop below, ends the method before the effect step,
                // so whenEaten applies only to non-canned items or to cans eaten from a stack that
                // still has items left.
                return stack;
            }
            ItemStack drop = new ItemStack(BTW.MANAGER.getItem("empty_can"));

            if (stack.m_41619_()) //if the last item was eaten
            {
                // The returned stack replaces the used one, so the empty can takes the place of
                // the last can.
                return drop;
            }
            else //if items remain in the stack
            {
                // Creative players and non-player entities get no can while items remain.
                if (living instanceof ServerPlayer player && player.f_8941_.m_9290_() != GameType.CREATIVE) //if not in creative
                {
                    if (!player.m_150109_().m_36054_(drop)) //try to add to inventory
                    {
                        player.m_36176_(drop, false); //drop if failed
                    }
                }
            }
        }

        Effect effect = whenEaten();

        // Effect.NONE has a null effect, so items keeping the default whenEaten skip this;
        // otherwise the effect is added only when level.m_5776_() is false.
        if (effect.effect() != null && !level.m_5776_()) //apply effect
        {
            living.m_7292_(new MobEffectInstance(effect.effect(), effect.duration(), effect.intensity()));
        }

        return stack;
    }

    @Override //tooltip
    public final void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
    {
        if (this instanceof CannedFood canned)
        {
            Item content = canned.getContent();

            if (content != Items.f_41852_) //if has content
            {
                tooltip.add(Component.m_237113_("Content: ").m_7220_(Component.m_237115_(content.m_5524_())).m_130940_(ChatFormatting.DARK_GRAY));
            }
            else
            {
                tooltip.add(Component.m_237113_("Content: None").m_130940_(ChatFormatting.DARK_GRAY));
            }
        }

        // Subclass lines follow the content line.
        addToltip(stack, tooltip);
    }
    public void addToltip(ItemStack stack, List<Component> tooltipComponents) { }

    public MutableComponent getTooltipLine(int lineNumber)
    {
        // For ID laser and lineNumber 2, the key is item.better_tech_weapons.laser.description_2.
        return Component.m_237115_("item.better_tech_weapons." + ID + ".description_" + lineNumber);
    }

    public boolean isFood()
    {
        return IS_FOOD;
    }
    public record Effect(MobEffect effect, int duration, int intensity)
    {
        public static final Effect NONE = new Effect(null, 0, 0);
    }
    public Effect whenEaten()
    {
        return Effect.NONE;
    }
    //endregion
}
