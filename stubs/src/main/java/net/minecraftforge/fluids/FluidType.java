// Stand-in for Forge.
package net.minecraftforge.fluids;

/**
 * Forge's constructor takes Properties.
 */
public class FluidType {
}
