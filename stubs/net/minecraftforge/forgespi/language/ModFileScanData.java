// Stand-in for the host (Forge), written for this project from the mod's callers.
package net.minecraftforge.forgespi.language;

import java.util.LinkedHashSet;
import java.util.Set;

import org.objectweb.asm.Type;

/** The classes found in the mod's file, filled by the launcher's scan. */
public class ModFileScanData {
	private final Set<ClassData> classes = new LinkedHashSet<>();

	public Set<ClassData> getClasses() {
		return classes;
	}

	public record ClassData(Type clazz) {
	}
}
