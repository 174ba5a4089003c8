/*
 * Declares no blocks; calling the empty init() only loads the class.
 */
package net.talronix.cartaddon.init;

public class CartBlocks {

    public static void init() {

    }
    
}
