// Stand-in for Minecraft's Brigadier: the reader a command's arguments are parsed from.
package com.mojang.brigadier;

/**
 * Empty, unlike Brigadier's reader.
 */
public class StringReader {
}
