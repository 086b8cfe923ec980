/*
 * Defines the gun item that AutoRegister registers as "stunner", and supplies constant data to the
 * Gun base class. The shoot and reload hooks return shared action objects and ignore the stack and
 * entity they receive. This gun overrides the default fire mode to semi-automatic, and it does not
 * override canSwitchMode. The magazine and a level-specific bullet come from the Magazines and
 * Bullets factories. Tech bench crafting uses the six-entry cost array.
 */
package net.seldeDor.better_tech_weapons.guns.stunner;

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
 * Represents an in-game <b>gun</b> that inflicts
 * <b>paralysis</b> on its targets.
 */
@AutoRegister(id = "stunner")
public class StunnerItem extends Gun implements TechBenchCraftable, ShellEjector {

    public StunnerItem() {
        super(1680);
    }

    /**
     * One shared instance serves every shot from every stack, so altering it would change all
     * stunner shots at once.
     */
    private static final Shooter.Action SHOOT_ACTION = new Shooter.Action(9F, 4F, 0.3F, 1, 0, 15);
    @Override
    public Shooter.Action onShoot(ItemStack stack, Entity entity) {
        return SHOOT_ACTION;
    }

    /**
     * This reload action is created once and returned by every call.
     */
    private static final Reloader.Action RELOAD_ACTION = new Reloader.Action(50);
    @Override
    public Reloader.Action onReload(ItemStack stack, Entity entity) {
        return RELOAD_ACTION;
    }

    /**
     * These properties are one shared instance that every call returns.
     */
    private static final Properties PROPERTIES = new Properties(7F, 0.2F, 1.2F, 6.2F, 1.3F, 1.8F);
    @Override
    public Properties getProperties() {
        return PROPERTIES;
    }

    @Override
    public Mode getDefaultMode() {
        // Returns SEMI_AUTOMATIC on every call, regardless of stack or holder.
        return Mode.SEMI_AUTOMATIC;
    }

    @Override
    public int getShellsCount() {
        return 2;
    }

    @Override
    public Magazine getMagazine() {
        return Magazines.STUNNER();
    }

    @Override
    public Bullet getBullet(Level level) {
        return Bullets.STUNNER(level);
    }

    @Override
    public int getBaseMaxAmmo() {
        return 12;
    }

    @Override
    public float getBaseAimStrength() {
        return 2.7F;
    }

    @Override
    public float getBaseWeight() {
        return 4.2F;
    }

    @Override
    public float[][] getOffsets() {
        // The degrees are converted to radians: 17° gives about 0.297, 55° about 0.960 and 9°
        // about 0.157.
        float rotX = (float) Math.toRadians(17);
        float rotY = (float) Math.toRadians(55);
        float rotZ = (float) Math.toRadians(9);

        float[] idlePos = new float[] {2.5F, 0F, 1.3F};
        float[] runPos  = new float[] {4.1F, -1.7F, -1.3F};
        float[] aimPos  = new float[] {4.73F, 0.6F, 2.5F};
        float[] runRot  = new float[] {rotX, rotY, rotZ};

        // The arrays are returned in the order idle position, run position, aim position, then run
        // rotation, each with three components.
        return new float[][]{idlePos, runPos, aimPos, runRot};
    }

    @Override
    public String[] getLightParts() {
        return new String[]{"Emissive"};
    }

    @Override
    public String[] getTooltip() {
        String name = "&#0F8197S&#0F8197t&#19938Du&#23A484n&#2CB67An&#36C771e&#40D967r";
        String range = "Medium";
        String ability = "Paralysis";
        String advantage = "Undead";

        // The four tooltip strings are the name, range, ability and advantage, in that order.
        return new String[]{name, range, ability, advantage};
    }

    @Override
    public int[] getCraftingMaterials() {
        int copper  = 0;
        int iron = 30;
        int gold = 0;
        int diamond = 3;
        int redstone = 0;
        int gunpowder = 0;

        // The counts follow the order copper, iron, gold, diamond, redstone, gunpowder, so this
        // gun costs 30 iron and 3 diamond. The zero entries keep all six positions fixed.
        return new int[]{copper, iron, gold, diamond, redstone, gunpowder};
    }
}
