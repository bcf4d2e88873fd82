/*
 * Starts a new StringBuilder that holds only the given character.
 */
package com.priravio.cpfreshmart.controller.main;

public final class StringUtils {
    public static StringBuilder fromChar(char c) {
        return new StringBuilder().append(c);
    }
}
