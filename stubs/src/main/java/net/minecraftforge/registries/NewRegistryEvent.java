// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Empty here; Forge's event also offers create for new registries.
 */
public class NewRegistryEvent extends Event {
}
