// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.damagesources;

public enum SourceElement { NONE, FIRE, MAGMA, POISON, SHOCKWAVE }
