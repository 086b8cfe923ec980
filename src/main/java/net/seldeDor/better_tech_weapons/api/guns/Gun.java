package net.seldeDor.better_tech_weapons.api.guns;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.seldeDor.better_tech_weapons.BTW;
import net.seldeDor.better_tech_weapons.api.actions.Reloader;
import net.seldeDor.better_tech_weapons.api.actions.Shooter;
import net.seldeDor.better_tech_weapons.common.Location;
import net.seldeDor.better_tech_weapons.configuration.ServerConfig;
import net.seldeDor.better_tech_weapons.network.BetterTechWeaponsNetworking;
import net.seldeDor.better_tech_weapons.network.GunAnimationPacket;
import net.seldeDor.better_tech_weapons.network.HoldGunPacket;
import net.seldeDor.better_tech_weapons.player.PlayerHeldMouseData;
import net.seldeDor.better_tech_weapons.api.guns.animations.AnimationManager;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.network.PacketDistributor;

/**
 * Base of every gun item. The item itself holds what all stacks share (actions, properties,
 * magazine, bullet); what belongs to one stack (ammo, mode, level) lives in the stack's
 * {@link Data} capability. The per-stack members read the stack bound by {@link #process}.
 */
public abstract class Gun extends Item implements Shooter, Reloader {

    public Gun(int durability) {
        super(new Item.Properties().m_41503_(durability));
    }

    /// What each gun declares

    public abstract Properties getProperties();

    public abstract Magazine getMagazine();

    /**
     * A new, not yet spawned bullet in the given level.
     */
    public abstract Bullet getBullet(Level level);

    public abstract int getBaseMaxAmmo();

    public abstract float getBaseAimStrength();

    public abstract float getBaseWeight();

    /**
     * Idle, run and aim positions, then the run rotation, each as x, y, z.
     */
    public abstract float[][] getOffsets();

    /**
     * Names of the model parts drawn at full brightness.
     */
    public abstract String[] getLightParts();

    /**
     * Positional: name, range, ability, advantage.
     */
    public abstract String[] getTooltip();

    public Mode getDefaultMode() {
        return Mode.AUTOMATIC;
    }

    public boolean canSwitchMode() {
        return false;
    }

    /// Binding a stack

    /**
     * The stack the per-stack members work on, per thread, so the client and the server thread
     * never see each other's stack.
     */
    private static final ThreadLocal<ItemStack> PROCESSED = new ThreadLocal<>();

    /**
     * The gun of the stack's item, or null when the stack holds no gun.
     */
    @Nullable
    public static Gun from(@Nullable ItemStack stack) {
        return stack != null && stack.m_41720_() instanceof Gun gun ? gun : null;
    }

    /**
     * Runs the action with the stack bound, only when the stack holds a gun.
     */
    public static void process(ItemStack stack, Consumer<Gun> action) {
        process(stack, gun -> {
            action.accept(gun);
            return null;
        }, null);
    }

    /**
     * Gives the action's result with the stack bound, or the fallback when the stack holds no gun.
     */
    public static <R> R process(ItemStack stack, Function<Gun, R> action, R fallback) {
        Gun gun = from(stack);
        if (gun == null)
            return fallback;
        ItemStack previous = PROCESSED.get();
        PROCESSED.set(stack);
        try {
            return action.apply(gun);
        } finally {
            PROCESSED.set(previous);
        }
    }

    private ItemStack stack() {
        ItemStack stack = PROCESSED.get();
        return stack == null ? ItemStack.f_41583_ : stack;
    }

    private static Data data(ItemStack stack) {
        return stack.getCapability(DATA).orElse(new Data());
    }

    /// Per-stack values (bound by process)

    public int getAmmo() {
        return data(stack()).ammo;
    }

    public int getMaxAmmo() {
        return getBaseMaxAmmo();
    }

    public int getLevel() {
        return data(stack()).level;
    }

    public Mode getMode() {
        Mode mode = data(stack()).mode;
        return mode != null ? mode : getDefaultMode();
    }

    /**
     * Flips between automatic and semi-automatic.
     */
    public void switchMode() {
        data(stack()).mode = getMode() == Mode.AUTOMATIC ? Mode.SEMI_AUTOMATIC : Mode.AUTOMATIC;
    }

    /**
     * Base damage raised by the level: each level adds damagePerLevel of the base.
     */
    public float getTotalDamage() {
        Properties properties = getProperties();
        return properties.damage() * (1 + properties.damagePerLevel() * getLevel());
    }

    public float getAimStrength() {
        return getBaseAimStrength();
    }

    public float getWeight() {
        return getBaseWeight();
    }

    public String getMagazineName() {
        return getMagazine().m_7626_(new ItemStack(getMagazine())).getString();
    }

    /**
     * The stack's animation id, 0 until the server gives it one.
     */
    public long getGeckoId() {
        CompoundTag tag = stack().m_41783_();
        return tag != null ? tag.m_128454_(GECKO_ID) : 0L;
    }

    /**
     * The local player's aim state (right mouse button).
     */
    public boolean isRightPressed() {
        return AnimationManager.IS_CLIENT_AIMING;
    }

    /**
     * Called on the server when the entity takes the gun in hand: gives the stack its id and tells
     * the holder and everyone tracking it, whose clients then play the hold sound.
     */
    public void startHolding(Entity entity) {
        ItemStack stack = stack();
        Level level = entity.m_9236_();
        if (level.m_5776_())
            return;
        assignGeckoId(stack);
        HoldGunPacket packet = new HoldGunPacket(stack, entity.m_19879_());
        if (entity instanceof ServerPlayer player)
            BetterTechWeaponsNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
        BetterTechWeaponsNetworking.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), packet);
    }

    private static final String GECKO_ID = "GeckoLibID";

    private static void assignGeckoId(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_(GECKO_ID) || tag.m_128454_(GECKO_ID) == 0L) {
            long id = UUID.randomUUID().getMostSignificantBits();
            tag.m_128356_(GECKO_ID, id == 0L ? 1L : id);
        }
    }

    /// Equipping mobs

    /**
     * Puts a new stack of the gun, loaded, in the entity's main hand. The numbers go to the
     * entity's persistent data, where its attack reads them back.
     *
     * @param dropChance   chance the gun drops when a mob holding it dies
     * @param damage       multiplier on the gun's damage
     * @param speed        multiplier on the bullet speed
     * @param range        distance up to which the holder shoots
     * @param consumesAmmo whether each shot takes ammo (false: never runs dry)
     */
    public static void equip(Gun gun, Level level, LivingEntity entity, double dropChance, double damage, double speed, double range, boolean consumesAmmo) {
        if (gun == null || level.m_5776_())
            return;
        ItemStack stack = new ItemStack(gun);
        assignGeckoId(stack);
        Data data = data(stack);
        data.ammo = gun.getBaseMaxAmmo();
        entity.m_8061_(EquipmentSlot.MAINHAND, stack);
        if (entity instanceof Mob mob)
            mob.m_21409_(EquipmentSlot.MAINHAND, (float) dropChance);
        CompoundTag persistent = entity.getPersistentData();
        persistent.m_128347_("GunDamage", damage);
        persistent.m_128347_("GunSpeed", speed);
        persistent.m_128347_("GunRange", range);
        persistent.m_128379_("GunConsumesAmmo", consumesAmmo);
    }

    /// Client sync: the stack's gun data travels with its tag

    @Override
    public CompoundTag getShareTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_() != null ? stack.m_41783_().m_6426_() : new CompoundTag();
        tag.m_128365_(SHARED_DATA, data(stack).save());
        return tag;
    }

    @Override
    public void readShareTag(ItemStack stack, @Nullable CompoundTag tag) {
        if (tag != null && tag.m_128441_(SHARED_DATA)) {
            data(stack).load(tag.m_128469_(SHARED_DATA));
            tag.m_128473_(SHARED_DATA);
        }
        stack.m_41751_(tag);
    }

    private static final String SHARED_DATA = "GunData";

    /// Firing and reloading (server)

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        if (world.m_5776_())
            return;
        Data data = data(itemstack);
        // The upgrade bench writes the level into the stack's tag
        CompoundTag tag = itemstack.m_41783_();
        if (tag != null && tag.m_128441_("Level"))
            data.level = tag.m_128451_("Level");
        if (!(entity instanceof ServerPlayer player) || player.m_21205_() != itemstack) {
            data.triggerHeld = false;
            return;
        }
        boolean left = PlayerHeldMouseData.get(player).isLeftHeld();
        boolean pressed = left && !data.triggerHeld;
        data.triggerHeld = left;
        if (!left)
            return;
        Mode mode = process(itemstack, Gun::getMode, getDefaultMode());
        // Automatic keeps firing while held; semi-automatic only on a fresh press
        if (mode == Mode.SEMI_AUTOMATIC && !pressed)
            return;
        if (data.ammo <= 0) {
            if (pressed)
                playSound(player, Sounds.TRIGGER, 0.7F);
            return;
        }
        shoot(itemstack, player, player.m_20154_(), true, 1, 1);
    }

    /**
     * Fires the shot of the stack's action along the direction and starts its cooldown. Each
     * bullet takes one round while there is ammo (or none when consumesAmmo is false); with a
     * delay, the further bullets of the shot follow that many ticks apart. False while the gun
     * cools down or is empty.
     */
    public boolean shoot(ItemStack stack, LivingEntity shooter, Vec3 direction, boolean consumesAmmo, double damageMultiplier, double speedMultiplier) {
        Level level = shooter.m_9236_();
        Data data = data(stack);
        if (level.m_46467_() < data.readyAt || (consumesAmmo && data.ammo <= 0))
            return false;
        Shooter.Action action = onShoot(stack, shooter);
        data.readyAt = level.m_46467_() + action.cooldown();
        float damage = process(stack, Gun::getTotalDamage, 0F) * action.power() * (float) damageMultiplier;
        float speed = action.speed() * (float) speedMultiplier;
        float inaccuracy = action.inaccuracy() * inaccuracyFactor(shooter);
        for (int i = 0; i < action.count(); i++) {
            Runnable fire = () -> {
                if (consumesAmmo) {
                    if (data.ammo <= 0)
                        return;
                    data.ammo--;
                }
                Bullet bullet = getBullet(level);
                bullet.m_5602_(shooter);
                bullet.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
                bullet.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, speed, inaccuracy);
                bullet.setDamage(damage, getProperties().headshotMultiplier());
                level.m_7967_(bullet);
                playSound(shooter, BTW.MANAGER.getSound(Location.Path.MOD.SELF, gunId() + ".shoot"), 1.0F);
                recoil(shooter);
                if (stack.m_41763_() && (boolean) ServerConfig.DURABILITY.get() && !isCreative(shooter) && stack.m_220157_(1, level.f_46441_, shooter instanceof ServerPlayer sp ? sp : null)) {
                    stack.m_41774_(1);
                    stack.m_41721_(0);
                }
                sendAnimation(shooter, stack, "shoot");
            };
            if (i == 0 || action.delay() <= 0)
                fire.run();
            else
                BTW.queueServerWork(i * action.delay(), fire);
        }
        return true;
    }

    /**
     * Moving multiplies the spread by movingInaccuracy, being in the air by airInaccuracy, and
     * aiming halves it.
     */
    private float inaccuracyFactor(LivingEntity shooter) {
        Properties properties = getProperties();
        float factor = 1;
        Vec3 motion = shooter.m_20184_();
        if (motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > 0.0025)
            factor *= properties.movingInaccuracy();
        if (!shooter.m_20096_())
            factor *= properties.airInaccuracy();
        if (shooter instanceof ServerPlayer player && PlayerHeldMouseData.get(player).isRightHeld())
            factor *= 0.5F;
        return factor;
    }

    /**
     * Kicks the shooter's aim up by the recoil.
     */
    private void recoil(LivingEntity shooter) {
        shooter.m_146926_(shooter.m_146909_() - getProperties().recoil() * 0.5F);
    }

    /**
     * Refills the stack from the gun's magazine: first the one in the gun inventory, then the
     * first one in the entity's inventory. Each magazine round is a point of its durability.
     * Creative players refill without one. Nothing happens while the gun cools down or is full.
     */
    public void reload(ItemStack stack, Entity entity) {
        Level level = entity.m_9236_();
        if (level.m_5776_())
            return;
        Data data = data(stack);
        int maxAmmo = getBaseMaxAmmo();
        if (level.m_46467_() < data.readyAt || data.ammo >= maxAmmo)
            return;
        int before = data.ammo;
        if (isCreative(entity)) {
            data.ammo = maxAmmo;
        } else {
            ItemStack inGun = GunInventory.getMagazine(stack);
            if (inGun.m_41720_() == getMagazine()) {
                data.ammo += Magazine.take(inGun, maxAmmo - data.ammo);
                GunInventory.setMagazine(stack, inGun);
            }
            if (data.ammo < maxAmmo) {
                AtomicReference<IItemHandler> handler = new AtomicReference<>();
                entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler::set);
                if (handler.get() != null) {
                    for (int i = 0; i < handler.get().getSlots() && data.ammo < maxAmmo; i++) {
                        ItemStack magazine = handler.get().getStackInSlot(i);
                        if (magazine.m_41720_() != getMagazine())
                            continue;
                        ItemStack result = magazine.m_41777_();
                        data.ammo += Magazine.take(result, maxAmmo - data.ammo);
                        if (handler.get() instanceof IItemHandlerModifiable modifiable)
                            modifiable.setStackInSlot(i, result);
                    }
                }
            }
        }
        if (data.ammo == before)
            return;
        data.readyAt = level.m_46467_() + onReload(stack, entity).cooldown();
        playSound(entity, BTW.MANAGER.getSound(Location.Path.MOD.SELF, gunId() + ".reload"), 0.8F);
        if (this instanceof ShellEjector ejector && ejector.getShellsCount() > 0)
            playSound(entity, BTW.MANAGER.getSound(Location.Path.MOD.SELF, "gun.shell_ejection"), 0.6F);
        sendAnimation(entity, stack, "reload");
    }

    private String gunId() {
        return net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this).m_135815_();
    }

    private static boolean isCreative(Entity entity) {
        return entity instanceof ServerPlayer player && player.f_8941_.m_9290_() == GameType.CREATIVE;
    }

    private static void playSound(Entity entity, @Nullable SoundEvent sound, float volume) {
        if (sound == null)
            return;
        entity.m_9236_().m_5594_(null, entity.m_20183_(), sound, SoundSource.PLAYERS, volume, 1);
    }

    private static void sendAnimation(Entity entity, ItemStack stack, String animation) {
        long id = process(stack, Gun::getGeckoId, 0L);
        GunAnimationPacket packet = new GunAnimationPacket(id, animation);
        if (entity instanceof ServerPlayer player)
            BetterTechWeaponsNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
        BetterTechWeaponsNetworking.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), packet);
    }

    /// Nested types

    /**
     * @param damage            base damage of a shot
     * @param damagePerLevel    part of the base damage added per level
     * @param headshotMultiplier damage multiplier for a hit at the target's head
     * @param recoil            how far a shot kicks the aim up
     * @param movingInaccuracy  spread multiplier while moving
     * @param airInaccuracy     spread multiplier while in the air
     */
    public record Properties(float damage, float damagePerLevel, float headshotMultiplier, float recoil, float movingInaccuracy, float airInaccuracy) {}

    public enum Mode {
        AUTOMATIC,
        SEMI_AUTOMATIC
    }

    public static class Sounds {
        public static final SoundEvent HOLD = SoundEvent.m_262824_(Location.create(Location.Path.MOD.SELF, "gun.hold").get());
        public static final SoundEvent TRIGGER = SoundEvent.m_262824_(Location.create(Location.Path.MOD.SELF, "gun.trigger").get());
    }

    /**
     * A stack's gun data. The cooldown end (game time) and the trigger state only matter while the
     * stack is in use and are not saved.
     */
    public static class Data {
        private int ammo;
        @Nullable
        private Mode mode;
        private int level;
        private long readyAt;
        private boolean triggerHeld;

        private CompoundTag save() {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("Ammo", ammo);
            if (mode != null)
                tag.m_128359_("Mode", mode.name());
            tag.m_128405_("Level", level);
            return tag;
        }

        private void load(CompoundTag tag) {
            ammo = tag.m_128451_("Ammo");
            mode = tag.m_128441_("Mode") ? Mode.valueOf(tag.m_128461_("Mode")) : null;
            level = tag.m_128451_("Level");
        }
    }

    public static final Capability<Data> DATA = CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Attached to every gun stack by CapabilityDispatcher; saved with the stack.
     */
    public static class DataProvider implements ICapabilitySerializable<CompoundTag> {
        private final Data data = new Data();
        private final LazyOptional<Data> optional = LazyOptional.of(() -> data);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
            return capability == DATA ? optional.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            return data.save();
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            data.load(tag);
        }
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class DataRegistration {
        @SubscribeEvent
        public static void register(RegisterCapabilitiesEvent event) {
            event.register(Data.class);
        }
    }

    /**
     * The gun inventory: one magazine slot kept in the gun stack's tag.
     */
    public static class GunInventory {
        public static ItemStack getMagazine(ItemStack gun) {
            CompoundTag tag = gun.m_41783_();
            return tag != null && tag.m_128441_("Magazine") ? ItemStack.m_41712_(tag.m_128469_("Magazine")) : ItemStack.f_41583_;
        }

        public static void setMagazine(ItemStack gun, ItemStack magazine) {
            gun.m_41784_().m_128365_("Magazine", magazine.m_41739_(new CompoundTag()));
        }
    }
}
