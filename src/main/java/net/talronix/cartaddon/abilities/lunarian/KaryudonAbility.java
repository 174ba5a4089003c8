/*
 * Defines a racial fire ability that launches a KaryudonProjectile when used, starts a cooldown,
 * and builds the skill-tree node that unlocks it. The static INSTANCE core connects the
 * constructor, the tooltips and the node factory. Each constructed ability attaches projectile and
 * explosion components, a dry-user use check and the use event. Launch speed depends on the user's
 * Lunarian mode, which it reads through LunarianHelper. The node can only be reached after the
 * Flaming Twister node.
 */
package net.talronix.cartaddon.abilities.lunarian;

import net.talronix.cartaddon.api.helpers.CartAbilityHelper;
import net.talronix.cartaddon.api.helpers.CartAbilityUseConditions;
import net.talronix.cartaddon.entities.projectiles.abilities.lunarian.KaryudonProjectile;
import net.talronix.cartaddon.init.CartModRegistry;
import net.talronix.cartaddon.init.CartRaces;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ExplosionComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.AbilityNode;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.SubtractPointsAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.UnlockAbilityAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.DorikiUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.RequiredRaceUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.TrainingPointsUnlockCondition;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;

public class KaryudonAbility extends Ability {

    /**
     * Used both by the cooldown tooltip in the description and by startCooldown in useEvent, so
     * the tooltip and the real cooldown always show the same 200.
     */
    private static final float COOLDOWN = 200;
    public static final RegistryObject<AbilityCore<KaryudonAbility>> INSTANCE = CartModRegistry.registerAbility("karyudon", "Karyudon",
            (abilityId, abilityName) -> new AbilityCore.Builder<>(abilityId, abilityName, AbilityCategory.RACIAL, KaryudonAbility::new)
                .addDescriptionLine(CartAbilityHelper.registerDescriptionText("cartaddon", abilityId, 
                    ImmutablePair.of("The user fires a flaming dragon at their opponents.", null)))
                .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
                .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                .setSourceHakiNature(SourceHakiNature.SPECIAL)
                .setSourceElement(SourceElement.FIRE)
                .setNodeFactories(KaryudonAbility::createNode)
                .build("cartaddon")
            );

    /**
     * Each shot asks this factory for a new KaryudonProjectile, owned by the user and tied to this
     * ability instance.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ExplosionComponent explosionComponent = new ExplosionComponent(this);
    /**
     * Minimum doriki required by the unlock condition built in createNode.
     */
    private static final int DORIKI = 7000;
    
    public KaryudonAbility(AbilityCore<KaryudonAbility> core) {
        super(core);

        this.addComponents(
            this.projectileComponent, 
            this.explosionComponent);

        // Use is refused unless the dry-user check from CartAbilityUseConditions passes.
        this.addCanUseCheck(CartAbilityUseConditions::requiresDryUser);

        this.addUseEvent(this::useEvent);
        
    }

    /**
     * Shoots with speed 4.5, or 4.5 × 1.25 = 5.625 in speed mode, and passes 1.2 as the second
     * shoot argument. The normal and defensive modes both use the base 4.5.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        // Projectile flies faster while the user is in speed mode
        this.projectileComponent.shoot(entity, LunarianHelper.isSpeed(entity) ? 4.5F * LunarianHelper.SPEED_AMP : 4.5F, 1.2F);

        // The main-hand call runs only when the level's f_46443_ flag is false. The shot and the
        // cooldown run whatever that flag is.
        if(!entity.m_9236_().f_46443_){
            entity.m_21011_(InteractionHand.MAIN_HAND, true);
        }

        // The cooldown starts on every use, right after the shot is requested.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private KaryudonProjectile createProjectile(LivingEntity entity){
        return new KaryudonProjectile(entity.m_9236_(), entity, this);
    }

    /**
     * Places the node at (32, 4) and requires the Flaming Twister node first. Unlocking needs the
     * Lunarian race, at least 7000 doriki and 8 martial arts training points. When it unlocks, the
     * 8 points are subtracted first, and then this ability is granted.
     */
    private static AbilityNode createNode(LivingEntity entity){
        AbilityNode karyudon = new AbilityNode(INSTANCE.get().getLocalizedName(), INSTANCE.get().getIcon(), new AbilityNode.NodePos(32, 4));
        karyudon.addPrerequisites(FlamingTwisterAbility.INSTANCE.get().getNode(entity));

        // Despite its name, this condition already combines the race and doriki checks. The
        // training-point check is chained onto it next.
        NodeUnlockCondition isLunarian = RequiredRaceUnlockCondition.requires(CartRaces.LUNARIAN.get())
        .and(DorikiUnlockCondition.atLeast(DORIKI));
        NodeUnlockCondition unlockCondition = isLunarian
        .and(TrainingPointsUnlockCondition.martialArts(8));
        NodeUnlockAction unlockAction = SubtractPointsAction.martialArts(8)
                .andThen(UnlockAbilityAction.unlock(INSTANCE));
        karyudon.setUnlockRule(unlockCondition, unlockAction);

        return karyudon;
    }
}
