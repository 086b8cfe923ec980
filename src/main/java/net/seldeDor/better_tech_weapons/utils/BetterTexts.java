package net.seldeDor.better_tech_weapons.utils;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Builds coloured text from strings where "&#RRGGBB" colours the characters after it, as in the
 * guns' tooltip names.
 */
public class BetterTexts {

    /**
     * Each "&#RRGGBB" code colours what follows it up to the next code; text before the first
     * code is white. Not italic, so an item renamed with it keeps its plain look.
     */
    public static Component gradientColorText(String text) {
        return build(text, 0xFFFFFF).m_130938_(style -> style.m_131155_(false));
    }

    /**
     * Like gradientColorText, but text without a code takes the given colour.
     */
    public static Component colorText(String text, int color) {
        return build(text, color);
    }

    private static MutableComponent build(String text, int color) {
        MutableComponent result = Component.m_237113_("");
        StringBuilder part = new StringBuilder();
        int current = color;
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("&#", i) && i + 8 <= text.length() && isHex(text.substring(i + 2, i + 8))) {
                append(result, part, current);
                current = Integer.parseInt(text.substring(i + 2, i + 8), 16);
                i += 8;
            } else {
                part.append(text.charAt(i));
                i++;
            }
        }
        append(result, part, current);
        return result;
    }

    private static void append(MutableComponent result, StringBuilder part, int color) {
        if (part.length() == 0)
            return;
        String text = part.toString();
        result.m_7220_(Component.m_237113_(text).m_130938_(style -> style.m_178520_(color)));
        part.setLength(0);
    }

    private static boolean isHex(String text) {
        for (char c : text.toCharArray()) {
            if (Character.digit(c, 16) < 0)
                return false;
        }
        return true;
    }
}
