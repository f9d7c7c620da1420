// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    /**
     * The parent is dropped here; NeoForge's screen returns to it on close.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) {
        this.container = container;
    }

    @Override
    public String toString() {
        return container.configs.stream().flatMap(spec -> spec.values.stream())
                .map(String::valueOf).collect(Collectors.joining("\n"));
    }
}
