// Stand-in for the maker's framework (com.torvato.open.utils), which can't be had.
package com.torvato.open.utils;

public class Constants {

    /** Whether the framework runs as a debug build; the plug-in hands it on to the channel SDK. */
    public static boolean isDebug = false;
}
