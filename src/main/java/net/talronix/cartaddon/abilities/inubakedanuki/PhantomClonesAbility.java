/*
 * Runs a held ability that spawns two clone entities of the user and keeps them only while both
 * survive. Using the ability hands control to the continuous component. Its start event builds and
 * spawns the clones. Its tick event ends continuity once either clone is missing or no longer
 * alive. Its end event removes whatever clones remain and sets a cooldown based on how long the
 * ability ran.
 */
package net.talronix.cartaddon.abilities.inubakedanuki;

import javax.annotation.Nullable;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.entities.mobs.abilities.PhantomClonesEntity;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartMorphs;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityTooltipsHelper;

public class PhantomClonesAbility extends Ability {

    private static final int HOLD_TIME = 20 * 60 * 10;

    /**
     * Bounds for the cooldown set at the end, in the same units as the continuity time they clamp:
     * 40 up to 6000 (20 * 60 * 5).
     */
    private static final float MIN_COOLDOWN = 40;
    private static final float MAX_COOLDOWN = 20 * 60 * 5;

    public static final RegistryObject<AbilityCore<PhantomClonesAbility>> INSTANCE = CartModRegistry.registerAbility("phantom_clones", "Phantom Clones",
            (id, name) -> (new AbilityCore.Builder<>(id, name, AbilityCategory.DEVIL_FRUITS, PhantomClonesAbility::new))
                    .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", id,
                            ImmutablePair.of("Creates phantom clones of themselves to fight alongside the user", null)))
                    .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, AbilityTooltipsHelper.getRequiredMorphTooltip(CartMorphs.BAKE_DANUKI_BRAIN, CartMorphs.BAKEDANUKIWALK))
                    .build("cartaddon"));

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(100, this::startContinuityEvent)
            .addTickEvent(100, this::onTickEvent)
            .addEndEvent(100, this::stopContinuityEvent);

    /**
     * Clones from the latest start. This is null until the first start and is not cleared at the
     * end, so getPhantoms keeps returning the last array after the ability stops.
     */
    private PhantomClonesEntity[] phantoms = null;

    public PhantomClonesAbility(AbilityCore<PhantomClonesAbility> core) {
        super(core);

        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);

        // Use is refused unless BakeDanukiHelper.requiresEitherPoint passes for the user.
        this.addCanUseCheck(BakeDanukiHelper::requiresEitherPoint);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Each start makes a fresh array that replaces any earlier one, and exactly two clones are
        // made.
        this.phantoms = new PhantomClonesEntity[2];
        for (int i = 0; i < 2; i++) {
            this.phantoms[i] = new PhantomClonesEntity(entity.m_9236_(), entity);
            // Each clone takes the user's three coordinates and two rotation values before it is
            // added to the world.
            this.phantoms[i].m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());

            // Every equipment slot of the user is read and set onto the matching slot of the
            // clone.
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = entity.m_6844_(slot);
                this.phantoms[i].m_8061_(slot, stack);
            }

            // The clone is added to the world only after its position and equipment are set.
            entity.m_9236_().m_7967_(this.phantoms[i]);
        }
    }

    private void onTickEvent(LivingEntity entity, IAbility ability) {
        // This stays true when no clone array exists yet, so a null array never ends continuity
        // here. A single null or non-living clone is enough to end it.
        boolean allAlive = true;
        if (this.phantoms != null) {
            for (PhantomClonesEntity phantom : this.phantoms) {
                if (phantom == null || !phantom.m_6084_()) {
                    allAlive = false;
                    break;
                }
            }
        }

        if (!allAlive) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
        if (this.phantoms != null) {
            for (PhantomClonesEntity phantom : this.phantoms) {
                if (phantom != null) {
                    phantom.m_146870_();
                }
            }
        }

        // The cooldown equals the time continuity lasted, clamped to the bounds above. Ending
        // after 10 gives 40, after 1000 gives 1000, and after 9000 gives 6000.
        this.cooldownComponent.startCooldown(entity, Mth.m_14036_(this.continuousComponent.getContinueTime(), MIN_COOLDOWN, MAX_COOLDOWN));
    }

    /**
     * Returns null before the first start.
     */
    @Nullable
    public PhantomClonesEntity[] getPhantoms() {
        return this.phantoms;
    }
}
