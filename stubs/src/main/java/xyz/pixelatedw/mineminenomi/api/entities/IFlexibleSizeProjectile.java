// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities;

// A projectile whose size changes at run time; the renderer scales by getSize().
public interface IFlexibleSizeProjectile {
	float getSize();

	void setSize(float size);
}
