package net.seldeDor.better_tech_weapons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DisplayOwnerProcedure {
   public static String execute(LevelAccessor world, Entity entity) {
      // The block position comes from the entity's "BlockX", "BlockY" and "BlockZ" values. With no
      // block entity there, the name part is empty. A null entity returns "" with no "Owner:"
      // prefix.
      return entity == null ? "" : "\u00a78Owner: " + (new Object() {
         public String getValue(LevelAccessor world, BlockPos pos, String tag) {
            BlockEntity blockEntity = world.m_7702_(pos);
            return blockEntity != null ? blockEntity.getPersistentData().m_128461_(tag) : "";
         }
      }).getValue(world, BlockPos.m_274561_(entity.getPersistentData().m_128459_("BlockX"), entity.getPersistentData().m_128459_("BlockY"), entity.getPersistentData().m_128459_("BlockZ")), "OwnerName");
   }
}
