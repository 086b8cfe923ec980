package net.seldeDor.better_tech_weapons.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class DiamondCountProcedure {
   /**
    * A null entity gets an empty string before any data is read, so the branches and the scan can
    * rely on a present entity.
    */
   public static String execute(LevelAccessor world, Entity entity) {
      if (entity == null) {
         return "";
      } else {
         // Required count; it stays 0 for any Tab/Slide/Button combination the branches do not
         // list, such as Tab 5 or Slide 2 under any tab.
         double LocalDisplayName = 0.0;
         String LocalColorDisplay = "";
         // Each test is an exact double comparison, so only whole values match. The nonzero
         // results are 5 for Tab 0, Slide 0, Button 1; 3 for Tab 0, Slide 0, Button 2; 1 for
         // Button 2 on Tab 1 and for Button 1 on Tabs 2 and 3; and 3 for Buttons 2 to 5 on Tab 4,
         // all with Slide 0.
         if (entity.getPersistentData().m_128459_("Tab") == 0.0) {
            if (entity.getPersistentData().m_128459_("Slide") == 0.0) {
               if (entity.getPersistentData().m_128459_("Button") == 0.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 1.0) {
                  LocalDisplayName = 5.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 2.0) {
                  LocalDisplayName = 3.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 3.0) {
                  LocalDisplayName = 0.0;
               }
            }
         } else if (entity.getPersistentData().m_128459_("Tab") == 1.0) {
            if (entity.getPersistentData().m_128459_("Slide") == 0.0) {
               if (entity.getPersistentData().m_128459_("Button") == 0.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 1.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 2.0) {
                  LocalDisplayName = 1.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 3.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 4.0) {
                  LocalDisplayName = 0.0;
               }
            }
         } else if (entity.getPersistentData().m_128459_("Tab") == 2.0) {
            if (entity.getPersistentData().m_128459_("Slide") == 0.0) {
               if (entity.getPersistentData().m_128459_("Button") == 0.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 1.0) {
                  LocalDisplayName = 1.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 2.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 3.0) {
                  LocalDisplayName = 0.0;
               }
            }
         } else if (entity.getPersistentData().m_128459_("Tab") == 3.0) {
            if (entity.getPersistentData().m_128459_("Slide") == 0.0) {
               if (entity.getPersistentData().m_128459_("Button") == 0.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 1.0) {
                  LocalDisplayName = 1.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 2.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 3.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 4.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 5.0) {
                  LocalDisplayName = 0.0;
               } else if (entity.getPersistentData().m_128459_("Button") == 6.0) {
                  LocalDisplayName = 0.0;
               }
            } else if (entity.getPersistentData().m_128459_("Slide") == 1.0 && entity.getPersistentData().m_128459_("Button") == 0.0) {
               LocalDisplayName = 0.0;
            }
         } else if (entity.getPersistentData().m_128459_("Tab") == 4.0 && entity.getPersistentData().m_128459_("Slide") == 0.0) {
            if (entity.getPersistentData().m_128459_("Button") == 0.0) {
               LocalDisplayName = 0.0;
            } else if (entity.getPersistentData().m_128459_("Button") == 1.0) {
               LocalDisplayName = 0.0;
            } else if (entity.getPersistentData().m_128459_("Button") == 2.0) {
               LocalDisplayName = 3.0;
            } else if (entity.getPersistentData().m_128459_("Button") == 3.0) {
               LocalDisplayName = 3.0;
            } else if (entity.getPersistentData().m_128459_("Button") == 4.0) {
               LocalDisplayName = 3.0;
            } else if (entity.getPersistentData().m_128459_("Button") == 5.0) {
               LocalDisplayName = 3.0;
            }
         }
         // A zero count never gets the prefix because it is met without any items; any nonzero
         // count starts prefixed and relies on the scan below to clear it.
         if (LocalDisplayName == 0.0) {
            LocalColorDisplay = "";
         } else {
            LocalColorDisplay = "\u00a78";
         }
         // The lambda given to ifPresent cannot assign a local variable, so the handler is passed
         // out through this reference. It stays null when the entity exposes no item handler, and
         // a nonzero count then keeps its prefix.
         AtomicReference<IItemHandler> itemHandlerRef = new AtomicReference<>();
         entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(itemHandlerRef::set);
         if (itemHandlerRef.get() != null) {
            // The stacks are summed. Two stacks of 2 meet a requirement of 3.
            double LocalDiamondTotal = 0;
            // The && skips the addition for non-matching stacks, so only Items.f_42415_ stacks add
            // to the total. Once the total reaches the count the prefix is cleared, and nothing
            // sets it back. Example: with a count of 3 and slots holding 1 then 2, the totals are
            // 1 and 3, and the prefix clears at the second slot.
            for(int slot = 0; slot < itemHandlerRef.get().getSlots(); ++slot) {
               ItemStack itemstackiterator = itemHandlerRef.get().getStackInSlot(slot).m_41777_();
               if (itemstackiterator.m_41720_() == Items.f_42415_ && (LocalDiamondTotal += itemstackiterator.m_41613_()) >= LocalDisplayName) {
                  LocalColorDisplay = "";
               }
            }
         }
         // The prefix goes ahead of the "##.##" pattern, which shows at most two fraction digits
         // and drops zero ones, so a count of 5.0 prints as 5.
         return (new DecimalFormat(LocalColorDisplay + "##.##")).format(LocalDisplayName);
      }
   }
}
