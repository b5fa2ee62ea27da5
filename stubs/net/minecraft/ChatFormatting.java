// Stand-in for the game's ChatFormatting: legacy colour and format codes.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public enum ChatFormatting {
    BLACK("black", '0', 0x000000),
    DARK_BLUE("dark_blue", '1', 0x0000AA),
    DARK_GREEN("dark_green", '2', 0x00AA00),
    DARK_AQUA("dark_aqua", '3', 0x00AAAA),
    DARK_RED("dark_red", '4', 0xAA0000),
    DARK_PURPLE("dark_purple", '5', 0xAA00AA),
    GOLD("gold", '6', 0xFFAA00),
    GRAY("gray", '7', 0xAAAAAA),
    DARK_GRAY("dark_gray", '8', 0x555555),
    BLUE("blue", '9', 0x5555FF),
    GREEN("green", 'a', 0x55FF55),
    AQUA("aqua", 'b', 0x55FFFF),
    RED("red", 'c', 0xFF5555),
    LIGHT_PURPLE("light_purple", 'd', 0xFF55FF),
    YELLOW("yellow", 'e', 0xFFFF55),
    WHITE("white", 'f', 0xFFFFFF),
    OBFUSCATED("obfuscated", 'k', null),
    BOLD("bold", 'l', null),
    STRIKETHROUGH("strikethrough", 'm', null),
    UNDERLINE("underline", 'n', null),
    ITALIC("italic", 'o', null),
    RESET("reset", 'r', -1);

    public static final char PREFIX_CODE = '\u00a7';
    private final String name;
    private final char code;
    @Nullable
    private final Integer color;

    ChatFormatting(String name, char code, @Nullable Integer color) {
        this.name = name;
        this.code = code;
        this.color = color;
    }

    public char getChar() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isFormat() {
        return color == null;
    }

    public boolean isColor() {
        return color != null && this != RESET;
    }

    @Nullable
    public Integer getColor() {
        return isColor() ? color : null;
    }

    @Nullable
    public static ChatFormatting getByName(@Nullable String name) {
        for (ChatFormatting f : values()) if (f.name.equals(name)) return f;
        return null;
    }

    @Nullable
    public static ChatFormatting getByCode(char code) {
        char c = Character.toLowerCase(code);
        for (ChatFormatting f : values()) if (f.code == c) return f;
        return null;
    }

    @Nullable
    public static String stripFormatting(@Nullable String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9A-FK-OR]", "");
    }

    @Override
    public String toString() {
        return "" + PREFIX_CODE + code;
    }
}
