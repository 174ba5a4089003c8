// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import java.util.Optional;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;

public interface IEntityStats {
	double getDoriki();

	void setDoriki(double doriki);

	Optional<Race> getRace();

	void setRace(Race race);

	Optional<FightingStyle> getFightingStyle();

	void setFightingStyle(FightingStyle style);

	/** No race chosen, or the race mineminenomi:human. */
	boolean isHuman();

	/** Training points of one kind: "martial_arts", "weapon_mastery" or "accuracy". */
	float getTrainingPoints(String kind);

	void addTrainingPoints(String kind, float points);
}
