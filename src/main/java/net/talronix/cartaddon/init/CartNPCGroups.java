/*
 * Defines fixed NPC groups: two challenge category names and three Crew objects. Each display name
 * is registered through CartModRegistry.registerName under its translation key.
 */
package net.talronix.cartaddon.init;

import java.time.Instant;
import java.util.UUID;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;

public class CartNPCGroups {
    public static final String REVS = CartModRegistry.registerName("challenge.category.revolutionary", "Revolutionary");
    public static final String SKYPIEA  = CartModRegistry.registerName("challenge.category.skypiea", "Skypiea");

    /**
     * The hard-coded UUID keeps this crew's id the same on every launch. Its creation time, taken
     * from Instant.now() when the class loads, differs each run, as it does for the other two
     * crews.
     */
    private static final UUID CROSS_GUILD_ID = UUID.fromString("9653c03b-2b45-4819-a7de-68680fadca21");
    private static final String CROSS_GUILD_NAME = CartModRegistry.registerName("crew.name.cross_guild", "Cross Guild");
    public static final Crew CROSS_GUILD = new Crew(CROSS_GUILD_NAME, CROSS_GUILD_ID, "CaptainMarker", Instant.now().getEpochSecond());

    private static final UUID THRILLER_BARK_ID = UUID.fromString("2830e6d6-7f82-43ea-a518-1103a9dc63e5");
    private static final String THRILLER_BARK_NAME = CartModRegistry.registerName("crew.name.thriller_bark_pirates", "Thriller Bark Pirates");
    public static final Crew THRILLER_BARK_PIRATES = new Crew(THRILLER_BARK_NAME, THRILLER_BARK_ID, "CaptainMarker", Instant.now().getEpochSecond());

    private static final UUID NPC_RAID_PIRATES_ID = UUID.fromString("34cc2780-035d-4172-a568-0c245c37fa7c");
    private static final String NPC_RAID_PIRATES_NAME = CartModRegistry.registerName("crew.name.npc_raid_pirates", "NPC Raid Pirates");
    public static final Crew NPC_RAID_PIRATES = new Crew(NPC_RAID_PIRATES_NAME, NPC_RAID_PIRATES_ID, "CaptainMarker", Instant.now().getEpochSecond());

}
