/*
 * Builds mod resource paths by joining a Path's base, folder and suffix around an object name,
 * then wraps the result in a ResourceLocation under the mod id. Path instances can only be made
 * inside Path, so callers pick one of the constants in the nested holder classes and pass it to
 * create together with the name.
 */
package net.seldeDor.better_tech_weapons.common;

import net.minecraft.resources.ResourceLocation;

/** Creates a new location by path. */
public class Location {

    /**
     * Namespace that get uses for every location built here.
     */
    public static final String MOD_ID = "better_tech_weapons";

    private final Path path;
    private final String obj;

    private Location(Path path, String obj) {
        this.path = path;
        this.obj = obj;
    }

    public String getObject() {
        return obj;
    }

    /**
     * Joins the parts in the fixed order base, folder, object, suffix; for example TEXTURE.GUNS
     * with "fire_storm" gives "textures/guns/texture_fire_storm.png".
     */
    public String getPath() {
        return path.base + path.folder + obj + path.suffix;
    }

    /**
     * A new ResourceLocation is made on each call, namespaced by MOD_ID.
     */
    public ResourceLocation get() {
        return new ResourceLocation(MOD_ID, getPath());
    }

    public static Location create(Path path, String obj) {
        return new Location(path, obj);
    }

    public static class Path {

        private final String base;
        private final String folder;
        private final String suffix;

        /**
         * Private, so only the constant holders nested below create paths.
         */
        private Path(String base, String folder, String suffix) {
            this.base = base;
            this.folder = folder;
            this.suffix = suffix;
        }

        public class MOD {
            /**
             * All three parts are empty, so getPath returns the object name unchanged.
             */
            public static final Path SELF = new Path("", "", "");
        }

        public class SOUND {
            private static final String BASE = "sounds/";

            /**
             * Sound paths add no suffix, so GUNS with "shot" yields "sounds/guns/shot".
             */
            public static final Path MISC = new Path(BASE, "misc/", "");
            public static final Path GUNS = new Path(BASE, "guns/", "");
            public static final Path TURRETS = new Path(BASE, "turrets/", "");
        }

        public class TEXTURE {
            private static final String BASE = "textures/";
            private static final String SUFFIX = ".png";

            public static final Path GUI = new Path(BASE, "guis/", SUFFIX);
            /**
             * Unlike the other texture folders, this one also prefixes the object name with
             * "texture_".
             */
            public static final Path GUNS = new Path(BASE, "guns/texture_", SUFFIX);
            public static final Path ITEMS = new Path(BASE, "items/", SUFFIX);
            public static final Path BLOCKS = new Path(BASE, "blocks/", SUFFIX);
            public static final Path TURRETS = new Path(BASE, "turrets/", SUFFIX);
            public static final Path VEHICLES = new Path(BASE, "vehicles/", SUFFIX);
            public static final Path ENTITIES = new Path(BASE, "entities/", SUFFIX);
            public static final Path PARTICLES = new Path(BASE, "particles/", SUFFIX);
        }

        public class GEO_MODEL {
            private static final String BASE = "geo/";
            private static final String SUFFIX = ".geo.json";

            public static final Path GUNS = new Path(BASE, "guns/", SUFFIX);
            public static final Path VEHICLES = new Path(BASE, "vehicles/", SUFFIX);
            public static final Path ENTITIES = new Path(BASE, "entities/", SUFFIX);
        }

        public class GEO_ANIM {
            private static final String BASE = "animations/";
            private static final String SUFFIX = ".animation.json";

            public static final Path GUNS = new Path(BASE, "guns/", SUFFIX);
            public static final Path VEHICLES = new Path(BASE, "vehicles/", SUFFIX);
            public static final Path ENTITIES = new Path(BASE, "entities/", SUFFIX);
        }
    }
}
