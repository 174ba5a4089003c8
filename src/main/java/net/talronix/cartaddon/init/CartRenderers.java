/*
 * Provides only an empty init; calling it loads a class with no state.
 */
package net.talronix.cartaddon.init;

public class CartRenderers
{
    public static void init()
    {
    }
}
