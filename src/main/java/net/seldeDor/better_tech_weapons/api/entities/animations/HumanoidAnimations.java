package net.seldeDor.better_tech_weapons.api.entities.animations;

/**
 * The gestures a humanoid mob can play, drawn by {@link BetterHumanoid}.
 */
public final class HumanoidAnimations {

    /**
     * @param name   the gesture's name, which the model poses by
     * @param length how many ticks it plays
     */
    public record Animation(String name, int length) {}

    public static final Animation ROLL = new Animation("roll", 20);
    public static final Animation KICK = new Animation("kick", 10);
    public static final Animation DAB = new Animation("dab", 30);

    private HumanoidAnimations() {}
}
