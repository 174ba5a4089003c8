// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new LinkedHashSet<>(List.of("minecraft", "forge"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }

    /**
     * Not in Forge, whose loaded set comes from the mod loader.
     */
    public void addLoaded(String modId) {
        mods.add(modId);
    }
}
