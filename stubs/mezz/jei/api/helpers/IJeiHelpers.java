// Stand-in for the host (JEI), written for this project from the mod's callers.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
	IGuiHelper getGuiHelper();
}
