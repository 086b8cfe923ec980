/*
 * Sends an explosion centre, a particle count, a radius and a power to the client, which scatters
 * that many EXPLOSION particles around the centre. Each particle gets a random horizontal angle, a
 * random distance within radius, and a random height of up to half the power. A point whose block
 * passes m_280296_ is nudged to a nearby free spot, or dropped if none is found.
 */
package net.seldeDor.better_tech_weapons.network;

import java.util.function.Supplier;

import net.seldeDor.better_tech_weapons.init.BetterTechWeaponsModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

public class ExplosionParticlePacket {
    private final double x, y, z;
    private final int particleCount;
    private final double radius;
    private final float power;
    
    public ExplosionParticlePacket(double x, double y, double z, int particleCount, double radius, float power) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.particleCount = particleCount;
        this.radius = radius;
        this.power = power;
    }
    
    /**
     * The field order here is the wire format: three doubles, an int, a double and a float, which
     * decode reads back in the same order.
     */
    public static void encode(ExplosionParticlePacket msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
        buf.writeInt(msg.particleCount);
        buf.writeDouble(msg.radius);
        buf.writeFloat(msg.power);
    }
    
    public static ExplosionParticlePacket decode(FriendlyByteBuf buf) {
        return new ExplosionParticlePacket(
            buf.readDouble(), buf.readDouble(), buf.readDouble(),
            buf.readInt(), buf.readDouble(), buf.readFloat()
        );
    }
    
    public static void handle(ExplosionParticlePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // Nothing happens while f_91073_ is null or is not a ClientLevel.
            if (mc.f_91073_ == null || !(mc.f_91073_ instanceof ClientLevel)) return;
            
            ClientLevel level = (ClientLevel) mc.f_91073_;
            spawnExplosionParticles(level, msg.x, msg.y, msg.z, msg.particleCount, msg.radius, msg.power);
        });
        ctx.get().setPacketHandled(true);
    }
    
    private static void spawnExplosionParticles(ClientLevel level, double x, double y, double z, int particleCount, double radius, float power) {
        // Scatter particles at a random angle and distance around the center
        Minecraft mc = Minecraft.m_91087_();
        double angle, dist, px, py, pz;

        // A particleCount of zero or less spawns nothing. Dropped particles are not retried, so
        // fewer than particleCount may appear.
        for (int i = 0; i < particleCount; i++) {
            angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
            // The random draw is scaled by radius. For example, with radius 4 a draw of 0.5 puts
            // the particle 2 blocks from the centre horizontally, in the direction given by angle.
            dist = level.f_46441_.m_188500_() * radius;
            px = x + Math.cos(angle) * dist;
            // The height above y grows with power. For power 6 the offset is a random value of up
            // to 3 blocks.
            py = y + level.f_46441_.m_188500_() * (power * 0.5);
            pz = z + Math.sin(angle) * dist;
            BlockPos pos = BlockPos.m_274561_(px, py, pz);
            BlockState st = level.m_8055_(pos);
            // When the block at the chosen point passes m_280296_, the code probes nearby offsets
            // instead of spawning there.
            if (st.m_280296_()) {
                // try shifting until free
                boolean found = false;
                // Grows the shift from 0.1 towards 0.6 in steps of 0.1 and stops at the first free
                // offset. For each shift, nine offsets are tried in the listed order: the six axis
                // directions first, then three positive diagonals.
                for (double shift = 0.1; shift <= 0.6 && !found; shift += 0.1) {
                    for (double[] d : new double[][]{{shift,0,0},{-shift,0,0},{0,shift,0},{0,-shift,0},{0,0,shift},{0,0,-shift},{shift,shift,0},{shift,0,shift},{0,shift,shift}}) {
                        BlockPos alt = BlockPos.m_274561_(px + d[0], py + d[1], pz + d[2]);
                        // The first offset whose block fails m_280296_ is applied to the particle
                        // position. The break ends the inner loop, and found ends the outer one.
                        if (!level.m_8055_(alt).m_280296_()) {
                            px += d[0];
                            py += d[1];
                            pz += d[2];
                            found = true;
                            break;
                        }
                    }
                }
                // If no free offset was found within the tried shifts, this particle is dropped.
                if (!found) {
                    continue;
                }
            }

            // Adds a further random height of up to 0.675 and spawns the particle with zero
            // velocity.
            mc.f_91061_.m_107370_((ParticleOptions) BetterTechWeaponsModParticleTypes.EXPLOSION.get(), px, py + level.f_46441_.m_188500_() * 0.675, pz, 0.0, 0.0, 0.0);
        }
    }

}
