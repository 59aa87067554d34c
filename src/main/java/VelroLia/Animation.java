package VelroLia;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class Animation {

	/**
	 * Plays each animation enabled in the settings at the claimed theme; with none enabled nothing
	 * happens.
	 */
	public static void play(SummerThemeLocation themeLocation) {
		for (String animation : Main.getInstance().getEnabledAnimations()) {
			if (animation.equals("Firework")) {
				Firework firework = themeLocation.getWorld().spawn(themeLocation, Firework.class);
				FireworkMeta meta = firework.getFireworkMeta();
				meta.addEffect(FireworkEffect.builder().withColor(Color.ORANGE).build());
				firework.setFireworkMeta(meta);
			}
		}
	}
}
