// Stand-in for the host (GeckoLib), written for this project from the mod's callers.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Keeps the state callers read back: the current animation and whether it runs. Animations have
 * no length here (no animation files), so a started animation runs until the predicate stops it.
 */
public class AnimationController<T extends GeoAnimatable> {
	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected int transitionLength;
	protected RawAnimation currentRawAnimation;
	protected AnimationProcessor.QueuedAnimation currentAnimation;
	protected State animationState = State.STOPPED;
	protected CustomKeyframeHandler<T> customKeyframeHandler;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = animationHandler;
	}

	public String getName() {
		return name;
	}

	public AnimationController<T> setCustomInstructionKeyframeHandler(CustomKeyframeHandler<T> customKeyframeHandler) {
		this.customKeyframeHandler = customKeyframeHandler;
		return this;
	}

	/** A new animation starts at its first stage; the same one again changes nothing. */
	public void setAnimation(RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		if (this.animationState == State.STOPPED || !rawAnimation.equals(this.currentRawAnimation)) {
			RawAnimation.Stage stage = rawAnimation.getAnimationStages().get(0);
			this.currentRawAnimation = rawAnimation;
			this.currentAnimation = new AnimationProcessor.QueuedAnimation(new Animation(stage.animationName(), stage.loopType()), stage.loopType());
			this.animationState = State.RUNNING;
		}
	}

	public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
		return currentAnimation;
	}

	public State getAnimationState() {
		return animationState;
	}

	public void forceAnimationReset() {
		this.currentRawAnimation = null;
	}

	public void stop() {
		this.animationState = State.STOPPED;
	}

	/** Runs the predicate with the given state; STOP stops the controller. */
	public PlayState handleAnimationState(AnimationState<T> state) {
		state.withController(this);
		PlayState playState = this.stateHandler.handle(state);
		if (playState == PlayState.STOP)
			stop();
		return playState;
	}

	public enum State {
		RUNNING,
		TRANSITIONING,
		PAUSED,
		STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	@FunctionalInterface
	public interface CustomKeyframeHandler<A extends GeoAnimatable> {
		void handle(CustomInstructionKeyframeEvent<A> event);
	}
}
