/*
 * Defines the gun item that AutoRegister registers as "fire_storm", and supplies the fixed data
 * the Gun base class reads from it. Every override returns either a shared constant or a newly
 * built array, so no state is kept for a stack or a holder. The shoot and reload hooks ignore
 * their stack and entity arguments. The magazine and the bullet come from the Magazines and
 * Bullets factories, and the bullet is built for the level passed in. Tech bench crafting reads
 * the six-entry material array.
 */
package net.seldeDor.better_tech_weapons.guns.fire_storm;

import net.seldeDor.better_tech_weapons.api.AutoRegister;
import net.seldeDor.better_tech_weapons.api.actions.Reloader;
import net.seldeDor.better_tech_weapons.api.actions.Shooter;
import net.seldeDor.better_tech_weapons.api.benches.TechBenchCraftable;
import net.seldeDor.better_tech_weapons.api.guns.Bullet;
import net.seldeDor.better_tech_weapons.api.guns.Gun;
import net.seldeDor.better_tech_weapons.api.guns.Magazine;
import net.seldeDor.better_tech_weapons.api.guns.ShellEjector;
import net.seldeDor.better_tech_weapons.common.Bullets;
import net.seldeDor.better_tech_weapons.common.Magazines;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Represents an in-game <b>weapon item</b> that shoots
 * <b>fire-ball</b> projectiles.
 */
@AutoRegister(id = "fire_storm")
public class FireStormItem extends Gun implements ShellEjector, TechBenchCraftable {

    public FireStormItem() {
        super(3210);
    }

    /**
     * This one instance is built at class load and returned for every shot, whatever the stack or
     * entity, so any change to it would affect every fire_storm shot.
     */
    private static final Shooter.Action SHOOT_ACTION = new Shooter.Action(9F, 3.5F, 0.1F, 1, 0, 3);
    @Override
    public Shooter.Action onShoot(ItemStack stack, Entity entity) {
        return SHOOT_ACTION;
    }

    /**
     * This reload action is shared by every call in the same way as the shoot action.
     */
    private static final Reloader.Action RELOAD_ACTION = new Reloader.Action(45);
    @Override
    public Reloader.Action onReload(ItemStack stack, Entity entity) {
        return RELOAD_ACTION;
    }

    /**
     * These properties are one shared instance, returned unchanged by every call.
     */
    private static final Properties PROPERTIES = new Properties(3F, 0.12F, 1.5F, 3.6F, 1.2F, 1.7F);
    @Override
    public Properties getProperties() {
        return PROPERTIES;
    }

    @Override
    public int getShellsCount() {
        return 5;
    }

    @Override
    public boolean canSwitchMode() {
        // Returns true unconditionally, so mode switching is allowed for every fire_storm stack.
        return true;
    }

    @Override
    public Magazine getMagazine() {
        return Magazines.FIRE_STORM();
    }

    @Override
    public Bullet getBullet(Level level) {
        return Bullets.FIRE_STORM(level);
    }

    @Override
    public int getBaseMaxAmmo() {
        return 30;
    }

    @Override
    public float getBaseAimStrength() {
        return 2.2F;
    }

    @Override
    public float getBaseWeight() {
        return 3.5F;
    }

    @Override
    public float[][] getOffsets() {
        // The angles are written in degrees and converted to radians: -13° gives about -0.227 and
        // 60° about 1.047.
        float rotX = (float) Math.toRadians(-13);
        float rotY = (float) Math.toRadians(60);
        float rotZ = 0;

        float[] idlePos = new float[] {1.6F, 0F, 0F};
        float[] runPos  = new float[] {4.3F, -1.4F, -1F};
        float[] aimPos  = new float[] {3.7F, 0.5F, 1.9F};
        float[] runRot  = new float[] {rotX, rotY, rotZ};

        // The order is idle position, run position, aim position, then run rotation, and each
        // entry holds three components.
        return new float[][]{idlePos, runPos, aimPos, runRot};
    }

    @Override
    public String[] getLightParts() {
        return new String[]{"Emissive"};
    }

    @Override
    public String[] getTooltip() {
        String name = "&#B62424F&#B83320i&#BA411Cr&#BC5018e &#BF6D10S&#C17B0Ct&#C38A08o&#C59804r&#C7A700m";
        String range = "Medium";
        String ability = "Combustion";
        String advantage = "Water";

        // The array holds the name, range, ability and advantage strings in that order.
        return new String[]{name, range, ability, advantage};
    }

    @Override
    public int[] getCraftingMaterials() {
        int copper  = 20;
        int iron = 3;
        int gold = 0;
        int diamond = 0;
        int redstone = 0;
        int gunpowder = 0;

        // The array always holds six counts in the order copper, iron, gold, diamond, redstone,
        // gunpowder. Zero counts stay in place so later positions don't shift; this gun needs 20
        // copper and 3 iron.
        return new int[]{copper, iron, gold, diamond, redstone, gunpowder};
    }
}
