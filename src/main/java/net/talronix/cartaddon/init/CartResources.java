/*
 * Declares shared ResourceLocation constants in the cartaddon namespace, each naming a PNG under
 * that namespace's textures folder: particle images, one ability image and character-creator
 * icons. The values are built once when the class initializes and only name paths; an image must
 * exist at the matching assets/cartaddon location for a lookup to find it. CartRaces reads ONI,
 * LUNARIAN_CLOSED_WINGS and LUNARIAN_LARGE_WINGS as race icons.
 */
package net.talronix.cartaddon.init;

import net.minecraft.resources.ResourceLocation;

public class CartResources
{
    // particle
    public static final ResourceLocation GURA = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/gura.png");
    /**
     * Grouped with the particles, but its path is under textures/abilities, not textures/particle.
     * Every path here uses only lowercase letters, digits, underscores, slashes and dots, since
     * fromNamespaceAndPath throws on other characters and such a failure would stop this class
     * from initializing.
     */
    public static final ResourceLocation SKULL_BASHER = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/abilities/skull_basher.png");
    public static final ResourceLocation CRACK = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/crack.png");
    /**
     * The first serpent file has no number suffix, so the three constants map to serpent.png,
     * serpent2.png and serpent3.png.
     */
    public static final ResourceLocation WHITE_SERPENT = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/serpent.png");
    public static final ResourceLocation WHITE_SERPENT2 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/serpent2.png");
    public static final ResourceLocation WHITE_SERPENT3 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/serpent3.png");
    public static final ResourceLocation VAJRA = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/vajra.png");
    public static final ResourceLocation MORI = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/mori.png");
    /**
     * A particle texture, separate from the Lunarian race icons further down; CartRaces uses
     * LUNARIAN_CLOSED_WINGS, not this, for the Lunarian race.
     */
    public static final ResourceLocation LUNARIAN = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/lunarian.png");
    public static final ResourceLocation OROCHI = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/orochi.png");
    /**
     * UTA1 to UTA15 follow one pattern, each constant pointing at the file with the same number,
     * so UTA7 reads textures/particle/uta7.png.
     */
    public static final ResourceLocation UTA1 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta1.png");
    public static final ResourceLocation UTA2 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta2.png");
    public static final ResourceLocation UTA3 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta3.png");
    public static final ResourceLocation UTA4 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta4.png");
    public static final ResourceLocation UTA5 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta5.png");
    public static final ResourceLocation UTA6 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta6.png");
    public static final ResourceLocation UTA7 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta7.png");
    public static final ResourceLocation UTA8 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta8.png");
    public static final ResourceLocation UTA9 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta9.png");
    public static final ResourceLocation UTA10 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta10.png");
    public static final ResourceLocation UTA11 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta11.png");
    public static final ResourceLocation UTA12 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta12.png");
    public static final ResourceLocation UTA13 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta13.png");
    public static final ResourceLocation UTA14 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta14.png");
    public static final ResourceLocation UTA15 = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/uta15.png");
    public static final ResourceLocation ARIA_AEGIS = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/particle/aria_aegis.png");

    // Icons
    public static final ResourceLocation LUNARIAN_CLOSED_WINGS = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/lunarian_closed_wings.png");
    /**
     * Icons live under textures/gui/icons. The Lunarian parent race and its closed-wings sub-race
     * both display LUNARIAN_CLOSED_WINGS; only the large-wings sub-race uses this one.
     */
    public static final ResourceLocation LUNARIAN_LARGE_WINGS = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/lunarian_large_wings.png");
    /**
     * Shared by the Oni parent race and all three of its colour sub-races in CartRaces.
     */
    public static final ResourceLocation ONI = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/oni.png");
    /**
     * MODIFIED_HUMAN, SKY_FOLK, ZOMBIE and TONTATTA share the race-icon path pattern with ONI, one
     * PNG per name in lowercase.
     */
    public static final ResourceLocation MODIFIED_HUMAN = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/modified_human.png");
    public static final ResourceLocation SKY_FOLK = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/sky_folk.png");
    public static final ResourceLocation ZOMBIE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/zombie.png");
    public static final ResourceLocation TONTATTA = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/tontatta.png");
    public static final ResourceLocation BLUDGEON = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/bludgeon.png");
    public static final ResourceLocation NITORYU = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/nitoryu.png");
    public static final ResourceLocation RYUSOKEN = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/ryusoken.png");
    public static final ResourceLocation TWIN_BARREL = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/twin_barrel.png");
    public static final ResourceLocation SANTORYU = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/santoryu.png");
    public static final ResourceLocation DAGGER = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/dagger.png");
    public static final ResourceLocation HASSHOKEN = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/hasshoken.png");
    public static final ResourceLocation CASTLE_BREAKER = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/castle_breaker.png");
    /**
     * The constant is named DOUBLE_AXE but the file it names is dual_axe.png; renaming the image
     * means editing this path, not the constant.
     */
    public static final ResourceLocation DOUBLE_AXE = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/dual_axe.png");
    public static final ResourceLocation SABER = ResourceLocation.fromNamespaceAndPath("cartaddon", "textures/gui/icons/saber.png");

}
