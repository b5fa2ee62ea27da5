// Stand-in for the game's Component: literal or translatable text with a style and siblings (no language lookup).
package net.minecraft.network.chat;

import java.util.List;
import org.jetbrains.annotations.Nullable;

public interface Component extends FormattedText {
    Style getStyle();

    List<Component> getSiblings();

    /** This component's own text (literal text, or the translation key), without siblings. */
    String getContentsString();

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(getContentsString());
        for (Component sibling : getSiblings()) sb.append(sibling.getString());
        return sb.toString();
    }

    default MutableComponent plainCopy() {
        return MutableComponent.create(this);
    }

    default MutableComponent copy() {
        MutableComponent copy = plainCopy().setStyle(getStyle());
        for (Component sibling : getSiblings()) copy.append(sibling);
        return copy;
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static Component nullToEmpty(@Nullable String text) {
        return text != null ? literal(text) : empty();
    }
}
