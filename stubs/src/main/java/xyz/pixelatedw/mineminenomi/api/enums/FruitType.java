// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum FruitType { PARAMECIA, ZOAN, ANCIENT_ZOAN, MYTHICAL_ZOAN, LOGIA }
