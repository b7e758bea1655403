// Stand-in for Cloth Config's AutoConfig (not served): how a config field shows in the config screen.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class ConfigEntry {

    private ConfigEntry() {
    }

    /** A whole number between min and max. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface BoundedDiscrete {

        long min() default 0;

        long max();
    }

    public static final class Gui {

        private Gui() {
        }

        /** Left out of the config screen. */
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface Excluded {
        }

        /** Shows the entry's tooltip, text.autoconfig.<name>.option.<field>.@Tooltip. */
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface Tooltip {
        }
    }
}
