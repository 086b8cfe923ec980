// Stand-in for the host (Minecraft), written for this project from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
	public enum RemovalReason {
		KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

		private final boolean destroy;

		RemovalReason(boolean destroy) {
			this.destroy = destroy;
		}
	}

	private static int nextId = 1;

	protected final Random random = new Random();
	private final EntityType<?> type;
	private final Level level;
	private final int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	// Synced data; the client and server objects of the one player share it.
	protected SynchedEntityData f_19804_;
	private CompoundTag persistentData;

	private double x;
	private double y;
	private double z;
	public double f_19790_;
	public double f_19791_;
	public double f_19792_;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float yRot;
	private float xRot;
	public float f_19859_;
	public float f_19860_;
	private EntityDimensions dimensions;
	private AABB bb;
	public int f_19797_;
	public int f_19802_;
	public float f_19789_;
	public boolean f_19864_;
	private boolean onGround;
	private boolean noGravity;
	private boolean silent;
	private boolean invisible;
	private boolean invulnerable;
	private boolean shiftKeyDown;
	private boolean sprinting;
	private int remainingFireTicks;
	private int ticksFrozen;
	private int airSupply = 300;
	private float maxUpStep = 0.6f;
	private Vec3 stuckSpeedMultiplier = new Vec3(0, 0, 0);
	@Nullable
	private RemovalReason removalReason;
	@Nullable
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
		this.dimensions = type.m_20680_();
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
		this.m_6034_(0.0, 0.0, 0.0);
		// No EntityConstructing event is posted here, unlike Forge, which posts it during
		// construction just before capabilities are gathered.
		this.gatherCapabilities();
	}

	// ---- identity, level, data ----

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public String m_20149_() {
		return uuid.toString();
	}

	@Nullable
	public MinecraftServer m_20194_() {
		return level == null ? null : level.m_7654_();
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	protected abstract void m_8097_();

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public Component m_7755_() {
		return Component.m_237115_(type.m_20675_());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public boolean m_6052_() {
		return false;
	}

	// ---- position, rotation, motion ----

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20227_(double scale) {
		return y + dimensions.f_20378_ * scale;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	protected float standinEyeHeight() {
		return dimensions.f_20378_ * 0.85f;
	}

	public double m_20188_() {
		return y + standinEyeHeight();
	}

	public Vec3 m_146892_() {
		return new Vec3(x, m_20188_(), z);
	}

	public Vec3 m_20299_(float partialTicks) {
		double px = f_19790_ + (x - f_19790_) * partialTicks;
		double py = f_19791_ + (y - f_19791_) * partialTicks + standinEyeHeight();
		double pz = f_19792_ + (z - f_19792_) * partialTicks;
		return new Vec3(px, py, pz);
	}

	public void m_6034_(double x, double y, double z) {
		this.standinSetPosRaw(x, y, z);
	}

	protected void standinSetPosRaw(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		float hw = dimensions.f_20377_ / 2.0f;
		this.bb = new AABB(x - hw, y, z - hw, x + hw, y + dimensions.f_20378_, z + hw);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		this.m_6034_(x, y, z);
		this.f_19790_ = x;
		this.f_19791_ = y;
		this.f_19792_ = z;
		this.m_146922_(yRot);
		this.m_146926_(xRot);
		this.f_19859_ = yRot;
		this.f_19860_ = xRot;
	}

	public void m_6021_(double x, double y, double z) {
		this.m_6034_(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public void m_5616_(float yHeadRot) {
	}

	public void m_5618_(float yBodyRot) {
	}

	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
	}

	private Vec3 standinViewVector(float xRot, float yRot) {
		double f = xRot * (Math.PI / 180.0);
		double f1 = -yRot * (Math.PI / 180.0);
		double f2 = Math.cos(f1);
		double f3 = Math.sin(f1);
		double f4 = Math.cos(f);
		double f5 = Math.sin(f);
		return new Vec3(f3 * f4, -f5, f2 * f4);
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0f);
	}

	public Vec3 m_20252_(float partialTicks) {
		// partialTicks is ignored in this stub, unlike Minecraft, which blends the previous and
		// current rotation by it.
		return standinViewVector(xRot, yRot);
	}

	public Direction m_6350_() {
		int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
		switch (i) {
		case 0:
			return Direction.SOUTH;
		case 1:
			return Direction.WEST;
		case 2:
			return Direction.NORTH;
		default:
			return Direction.EAST;
		}
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
		double dx = target.f_82479_ - from.f_82479_;
		double dy = target.f_82480_ - from.f_82480_;
		double dz = target.f_82481_ - from.f_82481_;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		// Neither angle is wrapped to -180..180 here, unlike Minecraft, so the yaw can come out
		// anywhere from -270 to 90, since atan2 gives -180..180 before the 90 is taken off.
		this.m_146926_((float) Math.toDegrees(-Math.atan2(dy, horizontal)));
		this.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
		this.m_5616_(m_146908_());
		this.f_19860_ = m_146909_();
		this.f_19859_ = m_146908_();
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void m_5997_(double x, double y, double z) {
		this.m_20256_(new Vec3(deltaMovement.f_82479_ + x, deltaMovement.f_82480_ + y, deltaMovement.f_82481_ + z));
	}

	public void m_7601_(BlockState state, Vec3 speedMultiplier) {
		this.f_19789_ = 0.0f;
		this.stuckSpeedMultiplier = speedMultiplier;
	}

	public boolean m_20096_() {
		return onGround;
	}

	// ---- size and box ----

	public AABB m_20191_() {
		return bb;
	}

	public float m_20205_() {
		return dimensions.f_20377_;
	}

	public float m_20206_() {
		return dimensions.f_20378_;
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.m_20680_();
	}

	public void m_6210_() {
		this.dimensions = m_6972_(Pose.STANDING);
		this.standinSetPosRaw(x, y, z);
	}

	// ---- distances ----

	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20238_(Vec3 pos) {
		return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	// ---- flags ----

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public boolean m_20145_() {
		return invisible;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public void m_20254_(int seconds) {
		int ticks = seconds * 20;
		if (this.remainingFireTicks < ticks)
			this.remainingFireTicks = ticks;
	}

	public void m_20095_() {
		this.remainingFireTicks = 0;
	}

	public boolean m_5825_() {
		return type.m_20672_();
	}

	public void m_146917_(int ticksFrozen) {
		this.ticksFrozen = ticksFrozen;
	}

	public void m_20301_(int airSupply) {
		this.airSupply = airSupply;
	}

	/**
	 * Always false in this stub; Minecraft reports whether the entity's eyes are in water.
	 */
	public boolean m_5842_() {
		return false;
	}

	public boolean m_6087_() {
		return false;
	}

	public boolean m_6094_() {
		return false;
	}

	public boolean m_5829_() {
		return false;
	}

	public boolean m_7337_(Entity entity) {
		return entity.m_5829_() && m_20201_() != entity.m_20201_();
	}

	protected void m_7324_(Entity entity) {
	}

	/**
	 * Empty here, so no fall distance builds up and landing never reaches m_142535_, unlike
	 * Minecraft, where landing turns the fall distance into fall damage.
	 */
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void m_274367_(float maxUpStep) {
		this.maxUpStep = maxUpStep;
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		// Null in this stub; Minecraft returns a packet that adds the entity on the client.
		return null;
	}

	// ---- riding ----

	@Nullable
	public Entity m_20202_() {
		return vehicle;
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public boolean m_20160_() {
		return !passengers.isEmpty();
	}

	private List<Entity> standinPassengers() {
		return new ArrayList<>(passengers);
	}

	public Entity m_20201_() {
		Entity root = this;
		while (root.vehicle != null)
			root = root.vehicle;
		return root;
	}

	/**
	 * Unlike Minecraft, no mount event is posted, the vehicle is not asked whether it accepts the
	 * rider, and mounting the current vehicle again is not refused.
	 */
	public boolean m_20329_(Entity vehicle) {
		if (vehicle == this || vehicle == null)
			return false;
		if (this.vehicle != null)
			this.m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void m_8127_() {
		if (this.vehicle != null) {
			this.vehicle.passengers.remove(this);
			this.vehicle = null;
		}
	}

	// ---- damage ----

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	// ---- life ----

	public boolean m_6084_() {
		return !m_213877_();
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public void m_142687_(RemovalReason reason) {
		if (this.removalReason == null)
			this.removalReason = reason;
		this.m_8127_();
		for (Entity passenger : standinPassengers())
			passenger.m_8127_();
		if (reason.destroy)
			this.invalidateCaps();
	}

	public void m_146870_() {
		this.m_142687_(RemovalReason.DISCARDED);
	}

	// ---- tick ----

	public void m_8119_() {
		this.m_6075_();
	}

	public void m_6075_() {
		this.f_19790_ = x;
		this.f_19791_ = y;
		this.f_19792_ = z;
		this.f_19859_ = yRot;
		this.f_19860_ = xRot;
		this.f_19797_++;
		// Fire only counts down here; Minecraft also deals on_fire damage every 20 ticks to
		// entities that are not fire immune.
		if (this.remainingFireTicks > 0)
			this.remainingFireTicks--;
		if (this.f_19802_ > 0)
			this.f_19802_--;
		if (this.vehicle != null) {
			if (this.vehicle.m_213877_())
				this.m_8127_();
			else
				this.m_6034_(vehicle.x, vehicle.y + vehicle.dimensions.f_20378_ * 0.75, vehicle.z);
		}
		if (this.level != null)
			this.onGround = !this.level.m_8055_(BlockPos.m_274561_(x, y - 0.01, z)).m_60795_();
	}

	// ---- saving ----

	public CompoundTag m_20240_(CompoundTag tag) {
		// Keys and forms differ from Minecraft, which writes Pos, Motion and Rotation as lists and
		// UUID as an int array.
		tag.m_128347_("PosX", x);
		tag.m_128347_("PosY", y);
		tag.m_128347_("PosZ", z);
		tag.m_128347_("MotionX", deltaMovement.f_82479_);
		tag.m_128347_("MotionY", deltaMovement.f_82480_);
		tag.m_128347_("MotionZ", deltaMovement.f_82481_);
		tag.m_128347_("RotationYaw", yRot);
		tag.m_128347_("RotationPitch", xRot);
		tag.m_128405_("Fire", remainingFireTicks);
		tag.m_128405_("Air", airSupply);
		tag.m_128379_("OnGround", onGround);
		tag.m_128379_("NoGravity", noGravity);
		tag.m_128379_("Silent", silent);
		tag.m_128379_("Invulnerable", invulnerable);
		tag.m_128359_("UUID", uuid.toString());
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		CompoundTag caps = this.serializeCaps();
		if (caps != null)
			tag.m_128365_("ForgeCaps", caps);
		this.m_7380_(tag);
		return tag;
	}

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);
}
