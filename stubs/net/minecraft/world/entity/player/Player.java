// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);

    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }

    public void addEffect(MobEffectInstance effect) {
        // Overwrites any held effect; the game merges, keeping the stronger amplifier.
        effects.put(effect.effect(), effect);
    }

    public boolean removeEffect(MobEffects effect) {
        return effects.remove(effect) != null;
    }
}
