// Stand-in for Minecraft's Consumable (not the game's code): how long an item takes to eat or drink.
package net.minecraft.world.item.component;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemUseAnimation;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, SoundEvent sound, boolean hasConsumeParticles) {
    public static Builder builder() {
        return new Builder();
    }

    public int consumeTicks() {
        return (int) (consumeSeconds * 20.0f);
    }

    public static class Builder {
        private float consumeSeconds = 1.6f;
        private ItemUseAnimation animation = ItemUseAnimation.EAT;
        /**
         * The sound starts as null in this stub, while Minecraft's builder starts with the generic
         * eating sound.
         */
        private SoundEvent sound;
        private boolean hasConsumeParticles = true;

        public Builder consumeSeconds(float seconds) { this.consumeSeconds = seconds; return this; }

        public Builder animation(ItemUseAnimation animation) { this.animation = animation; return this; }

        public Builder sound(SoundEvent sound) { this.sound = sound; return this; }

        public Builder hasConsumeParticles(boolean particles) { this.hasConsumeParticles = particles; return this; }

        public Consumable build() { return new Consumable(consumeSeconds, animation, sound, hasConsumeParticles); }
    }
}
