// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityCategory { DEVIL_FRUITS, RACIAL, STYLE, HAKI }
