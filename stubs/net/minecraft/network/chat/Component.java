// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.20.1's Component: literal, translatable or empty text. A translatable
 * one shows the text that the loaded language gives for its key, or the key where there is none.
 */
public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237119_() {
        return new Component("", false);
    }

    /** The host's part: the text as shown. */
    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }

    /** The host's part: adds the entries of a loaded lang file. */
    public static void addTranslations(Map<String, String> entries) {
        LANGUAGE.putAll(entries);
    }

    @Override
    public String toString() {
        return getString();
    }
}
