// Stand-in for the host (Forge/Mixin loader), written for this project from the mod's callers.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies the mod's mixins: reads each mixin class's @Mixin targets and its @Inject(method, at)
 * handlers, and keeps them as hooks that the stand-in's target method calls at that point.
 * Only at = @At("RETURN") is used by the mod.
 */
public final class Mixins {
	private record Hook(Object mixin, Method handler, boolean cancellable) {
	}

	private static final Map<String, List<Hook>> RETURN_HOOKS = new ConcurrentHashMap<>();
	private static final List<String> APPLIED = new ArrayList<>();

	private Mixins() {
	}

	/**
	 * Called by a target method just before it returns (at = @At("RETURN")), with the method's
	 * mapped name: runs each handler installed on the object's class or a superclass with the
	 * method's arguments and a CallbackInfoReturnable, and returns the (possibly replaced) value.
	 */
	public static <R> R atReturn(Object self, String method, R returnValue, Object... args) {
		List<Hook> hooks = new ArrayList<>();
		for (Class<?> c = self.getClass(); c != null; c = c.getSuperclass())
			hooks.addAll(RETURN_HOOKS.getOrDefault(c.getName() + "#" + method, List.of()));
		R value = returnValue;
		for (Hook hook : hooks) {
			CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, hook.cancellable(), value);
			Object[] full = new Object[args.length + 1];
			System.arraycopy(args, 0, full, 0, args.length);
			full[args.length] = cir;
			try {
				hook.handler().invoke(hook.mixin(), full);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException re)
					throw re;
				if (cause instanceof Error er)
					throw er;
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			if (cir.isCancelled())
				value = cir.getReturnValue();
		}
		return value;
	}

	/** The mixin classes applied so far, e.g. "SpawnEggMixin -> net.minecraft.world.item.SpawnEggItem#useOn". */
	public static List<String> applied() {
		return APPLIED;
	}

	/** Reads a mixin config (package, mixins, client) and installs every mixin it names. */
	static void applyConfig(InputStream config, ClassLoader loader) throws IOException {
		JsonObject json = JsonParser.parseReader(new InputStreamReader(config, StandardCharsets.UTF_8)).getAsJsonObject();
		String pkg = json.get("package").getAsString();
		// Only the mixins and client lists are read, and client mixins are applied
		// unconditionally, whereas real Mixin applies client mixins only on the client and also
		// reads a server list.
		for (String list : new String[] {"mixins", "client"}) {
			JsonArray names = json.has(list) ? json.getAsJsonArray(list) : new JsonArray();
			for (JsonElement name : names)
				apply(pkg + "." + name.getAsString(), loader);
		}
	}

	private static void apply(String mixinClassName, ClassLoader loader) throws IOException {
		ClassNode node = new ClassNode();
		try (InputStream in = loader.getResourceAsStream(mixinClassName.replace('.', '/') + ".class")) {
			if (in == null)
				throw new IOException("Mixin class not found: " + mixinClassName);
			new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
		}
		List<String> targets = new ArrayList<>();
		for (AnnotationNode ann : annotations(node.visibleAnnotations, node.invisibleAnnotations)) {
			if (!ann.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
				continue;
			Object value = get(ann, "value");
			if (value instanceof List<?> types)
				for (Object t : types)
					targets.add(((Type) t).getClassName());
			Object names = get(ann, "targets");
			if (names instanceof List<?> list)
				for (Object t : list)
					targets.add(((String) t).replace('/', '.'));
		}
		try {
			Class<?> mixinClass = Class.forName(mixinClassName, true, loader);
			var ctor = mixinClass.getDeclaredConstructor();
			ctor.setAccessible(true);
			// The handler runs on a separate instance made with the mixin's no-argument
			// constructor, so this inside it is that instance, while real Mixin merges the handler
			// into the target class, where it runs on the target object.
			Object mixin = ctor.newInstance();
			for (MethodNode m : node.methods) {
				for (AnnotationNode ann : annotations(m.visibleAnnotations, m.invisibleAnnotations)) {
					if (!ann.desc.equals("Lorg/spongepowered/asm/mixin/injection/Inject;"))
						continue;
					boolean cancellable = Boolean.TRUE.equals(get(ann, "cancellable"));
					Method handler = findMethod(mixinClass, m);
					handler.setAccessible(true);
					for (Object at : (List<?>) get(ann, "at")) {
						String point = (String) get((AnnotationNode) at, "value");
						// Any injection point other than RETURN throws here, while real Mixin also
						// supports HEAD, INVOKE and others.
						if (!"RETURN".equals(point))
							throw new IllegalStateException("Injection point " + point + " is not supported by the stand-in");
						for (Object method : (List<?>) get(ann, "method")) {
							String name = (String) method;
							// The descriptor from '(' on is dropped, so the hook fires for every
							// overload with that name, unlike real Mixin, which matches the given
							// descriptor.
							int paren = name.indexOf('(');
							if (paren >= 0)
								name = name.substring(0, paren);
							for (String target : targets) {
								RETURN_HOOKS.computeIfAbsent(target + "#" + name, k -> new ArrayList<>()).add(new Hook(mixin, handler, cancellable));
								APPLIED.add(mixinClass.getSimpleName() + " -> " + target + "#" + name + " @ " + point);
							}
						}
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IOException("Cannot apply mixin " + mixinClassName, e);
		}
	}

	private static Method findMethod(Class<?> clazz, MethodNode node) throws NoSuchMethodException {
		for (Method m : clazz.getDeclaredMethods())
			if (m.getName().equals(node.name) && Type.getMethodDescriptor(m).equals(node.desc))
				return m;
		throw new NoSuchMethodException(clazz.getName() + "." + node.name + node.desc);
	}

	@SafeVarargs
	private static List<AnnotationNode> annotations(List<AnnotationNode>... lists) {
		List<AnnotationNode> all = new ArrayList<>();
		for (List<AnnotationNode> l : lists)
			if (l != null)
				all.addAll(l);
		return all;
	}

	private static Object get(AnnotationNode ann, String key) {
		if (ann.values == null)
			return null;
		for (int i = 0; i < ann.values.size(); i += 2)
			if (ann.values.get(i).equals(key))
				return ann.values.get(i + 1);
		return null;
	}
}
