package net.cysalor.Amelet.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class Keybindings {

    /**
     * CATEGORY must stay above INSTANCE: static fields initialize in order, and the instance's key
     * mapping reads CATEGORY.
     */
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("amelet", "main"));
    public static final Keybindings INSTANCE = new Keybindings();

    private Keybindings() {
    }

    public final KeyMapping openAmelet = new KeyMapping("key.amelet.open_amelet", InputConstants.Type.KEYSYM, InputConstants.KEY_I, CATEGORY);

}
