package net.seldeDor.better_tech_weapons.api.entities.animations;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;

/**
 * An entity that plays gestures from its list, each in one of its animation slots. What plays in
 * a slot is synced to the clients, where the model poses it.
 */
public interface AnimableEntity {

    AnimationManagers getAnimManagers();

    Animations getAnims();

    /**
     * The gestures an entity can play, by index.
     */
    record Animations(HumanoidAnimations.Animation... list) {
        public HumanoidAnimations.Animation get(int index) {
            return index >= 0 && index < list.length ? list[index] : null;
        }

        public int size() {
            return list.length;
        }
    }

    /**
     * The synced slots of one entity class: per slot, the index of the playing gesture (-1 for
     * none) and the tick it started. Built once per class, as synced data ids are.
     */
    class AnimationManagers {
        private final EntityDataAccessor<Integer>[] playing;
        private final EntityDataAccessor<Integer>[] started;

        @SuppressWarnings("unchecked")
        public AnimationManagers(Class<? extends Entity> clazz, int slots) {
            playing = new EntityDataAccessor[slots];
            started = new EntityDataAccessor[slots];
            for (int i = 0; i < slots; i++) {
                playing[i] = SynchedEntityData.m_135353_(clazz, EntityDataSerializers.f_135028_);
                started[i] = SynchedEntityData.m_135353_(clazz, EntityDataSerializers.f_135028_);
            }
        }

        public void define(SynchedEntityData data) {
            for (int i = 0; i < playing.length; i++) {
                data.m_135372_(playing[i], -1);
                data.m_135372_(started[i], 0);
            }
        }

        /**
         * Starts the gesture in the first free slot; false when every slot is busy.
         */
        public boolean play(Entity entity, int index) {
            for (int i = 0; i < playing.length; i++) {
                if (entity.m_20088_().m_135370_(playing[i]) < 0) {
                    entity.m_20088_().m_135381_(playing[i], index);
                    entity.m_20088_().m_135381_(started[i], now(entity));
                    return true;
                }
            }
            return false;
        }

        /**
         * Frees the slots whose gesture has played out.
         */
        public void tick(Entity entity, Animations animations) {
            for (int i = 0; i < playing.length; i++) {
                HumanoidAnimations.Animation animation = animations.get(entity.m_20088_().m_135370_(playing[i]));
                if (animation != null && now(entity) - entity.m_20088_().m_135370_(started[i]) >= animation.length())
                    entity.m_20088_().m_135381_(playing[i], -1);
            }
        }

        public int slots() {
            return playing.length;
        }

        /**
         * Index of the gesture playing in the slot, -1 for none.
         */
        public int playing(Entity entity, int slot) {
            return entity.m_20088_().m_135370_(playing[slot]);
        }

        /**
         * Ticks since the gesture in the slot started.
         */
        public int age(Entity entity, int slot) {
            return now(entity) - entity.m_20088_().m_135370_(started[slot]);
        }

        private static int now(Entity entity) {
            return (int) entity.m_9236_().m_46467_();
        }
    }
}
