// Stand-in for Bukkit's FireworkEffect: a firework's burst, built in its colour.
package org.bukkit;

public final class FireworkEffect {

	private final Color color;

	private FireworkEffect(Color color) {
		this.color = color;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {

		private Color color;

		public Builder withColor(Color color) {
			this.color = color;
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(color);
		}
	}
}
