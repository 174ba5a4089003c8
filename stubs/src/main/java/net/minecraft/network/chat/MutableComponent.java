// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Holds no sibling components; getString resolves keys through the English texts and fills
 * arguments with String.format.
 */
public class MutableComponent implements Component {
    private final String text, key;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }

    public MutableComponent m_130948_(Style s) { style = s; return this; }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting f : formats) style = style.m_131140_(f);
        return this;
    }

    public String getString() { return text != null ? text : args.length == 0 ? Language.m_128107_().m_6834_(key) : String.format(Language.m_128107_().m_6834_(key), args); }

    @Override
    public String toString() { return getString(); }
}
