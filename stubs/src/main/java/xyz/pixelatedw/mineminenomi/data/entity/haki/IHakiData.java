// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

public interface IHakiData {
	float getTotalHakiExp();

	void setTotalHakiExp(float exp);

	/** The haki spent lately, worn off by 10 a tick up to gameTime. */
	float getOveruse(long gameTime);

	void setOveruse(float overuse, long gameTime);
}
