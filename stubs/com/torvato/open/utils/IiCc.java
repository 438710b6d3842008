// Stand-in for the maker's framework (com.torvato.open.utils), which can't be had.
// The framework hides its strings behind IiCc.ee; this stand-in decodes nothing and hands the
// argument back unchanged, so every hidden string is "" (see README.md).
package com.torvato.open.utils;

public class IiCc {

    public static String ee(String s) {
        return s;
    }
}
