// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.damagesources;

public enum SourceHakiNature { NONE, HARDENING, IMBUING, SPECIAL }
