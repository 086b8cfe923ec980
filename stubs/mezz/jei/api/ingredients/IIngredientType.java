// Stand-in for the host (JEI), written for this project from the mod's callers.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
	Class<? extends T> getIngredientClass();
}
