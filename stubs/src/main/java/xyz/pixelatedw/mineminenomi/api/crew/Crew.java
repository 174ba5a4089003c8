// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.crew;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class Crew {
	private final String name, captainName;
	private final UUID uuid;
	private final long creationDate;
	private final Set<UUID> members = new LinkedHashSet<>();

	public Crew(String name, UUID uuid, String captainName, long creationDate) {
		this.name = name; this.uuid = uuid; this.captainName = captainName; this.creationDate = creationDate;
	}

	public String getName() { return name; }
	public Set<UUID> getMembers() { return members; }
}
