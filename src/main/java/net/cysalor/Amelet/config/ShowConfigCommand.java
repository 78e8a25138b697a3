/*
 * Registers two Brigadier commands over ConfigFile. Any source may run the first, which prints the
 * activation chance as a percentage and the debug flag. The second needs game-master permission;
 * it takes a percentage, stores it as a fraction and saves the config.
 */
package net.cysalor.Amelet.config;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class ShowConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		
				dispatcher.register(Commands.literal("mostrar_config_totem")
					.requires(source -> true)
					.executes(context -> {
		
							// Shown as a percentage, e.g. a stored 0.5 prints as 50.0%.
							double prob = ConfigFile.ACTIVATION_CHANCE.get() * 100;
							boolean debug = ConfigFile.DEBUG.get();
		
							context.getSource().sendSuccess(
							() -> Component.literal("📊 Probabilidad de activación del tótem: " + prob + "%"),
							false
							);
		
							context.getSource().sendSuccess(
							() -> Component.literal("🐞 Debug activado: " + debug),
							false
							);
							return 1; // éxito
					})
				);
			
		
				dispatcher.register(Commands.literal("set_probabilidad")
					.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
					.then(Commands.argument("valor", DoubleArgumentType.doubleArg(1.0, 100.0))
						.executes(ctx -> {
		
							double nuevo = DoubleArgumentType.getDouble(ctx, "valor");
						
							// Converts the percentage back to the stored fraction, e.g. 25.0
							// becomes 0.25.
							double nvalor = (nuevo / 100.0); 
							ConfigFile.ACTIVATION_CHANCE.set(nvalor);
							ConfigFile.save();
							double pct = nvalor * 100.0;
		
							// siempre devolvemos 1 (éxito)
							ctx.getSource().sendSuccess(
								() -> Component.literal("✅ Probabilidad actualizada a " + String.format("%.1f", pct) + "%"),
								true
							);
			
							return 1;
						})
					)
				);
    }
}
