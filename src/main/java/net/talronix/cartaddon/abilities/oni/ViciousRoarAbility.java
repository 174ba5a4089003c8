/*
 * Declares ViciousRoarAbility with no superclass, members or registration.
 */
package net.talronix.cartaddon.abilities.oni;

public class ViciousRoarAbility
{
}
