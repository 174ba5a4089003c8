// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.damagesources;

public enum SourceType { UNKNOWN, BLUNT, BULLET, FIST, INDIRECT, PHYSICAL, SLASH, EXPLOSION, PROJECTILE }
