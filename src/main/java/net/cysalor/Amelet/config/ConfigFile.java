/*
 * Builds one NeoForge config spec in a static block: three values are defined inside a "Main
 * Config" section, the section is closed and the spec built, and save() writes the current values
 * back through that spec.
 */
package net.cysalor.Amelet.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigFile {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Double> ACTIVATION_CHANCE;
	public static final ModConfigSpec.ConfigValue<Boolean> DEBUG;
	public static final ModConfigSpec.ConfigValue<Boolean> SHOW_TOTEM_MESSAGE;
	static {
		BUILDER.push("Main Config");
		// Stored as a fraction from 0.0 to 1.0 with default 1.0; the commands convert it to and
		// from a percentage.
		ACTIVATION_CHANCE = BUILDER
				.comment("Probabilidad en % por defecto para la activación del tótem normal, de 0.0 a 1.0, donde 1.0 es 100%.")
				.define("valor", 1.0);
		DEBUG = BUILDER.comment("debugMessage")
				.define("debugMessage", false);
		SHOW_TOTEM_MESSAGE = BUILDER
				.comment("Mostrar mensaje global cuando un jugador usa un tótem")
				.define("showTotemMessage", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}

	public static void save() {
        SPEC.save();
    }
}
