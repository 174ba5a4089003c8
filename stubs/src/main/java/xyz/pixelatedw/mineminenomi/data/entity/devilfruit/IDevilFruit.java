// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public interface IDevilFruit {
	/** The fruit last eaten, or null. */
	AkumaNoMiItem getDevilFruit();

	void setDevilFruit(AkumaNoMiItem fruit);

	boolean hasDevilFruit();
}
