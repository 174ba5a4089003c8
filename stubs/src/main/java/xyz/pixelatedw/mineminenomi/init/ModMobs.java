// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.BruteEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.CaptainEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.GruntEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.NormalBulletProjectile;

// The mod's entity types: the pirate NPCs of the raid, bullets and the lightning discharge.
public class ModMobs {
	/**
	 * Only three pirate NPC types, two bullets and the lightning discharge are registered here,
	 * while the mod registers many more entity types.
	 */
	private static final DeferredRegister<EntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mineminenomi");

	public static final RegistryObject<EntityType<?>> PIRATE_GRUNT = TYPES.register("pirate_grunt",
		() -> EntityType.Builder.<GruntEntity>m_20704_(GruntEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("pirate_grunt"));
	public static final RegistryObject<EntityType<?>> PIRATE_BRUTE = TYPES.register("pirate_brute",
		() -> EntityType.Builder.<BruteEntity>m_20704_(BruteEntity::new, MobCategory.MONSTER).m_20699_(0.9f, 2.2f).m_20712_("pirate_brute"));
	public static final RegistryObject<EntityType<?>> PIRATE_CAPTAIN = TYPES.register("pirate_captain",
		() -> EntityType.Builder.<CaptainEntity>m_20704_(CaptainEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("pirate_captain"));
	public static final RegistryObject<EntityType<NormalBulletProjectile>> NORMAL_BULLET = TYPES.register("normal_bullet",
		() -> EntityType.Builder.<NormalBulletProjectile>m_20704_(NormalBulletProjectile::new, MobCategory.MISC).m_20699_(0.3f, 0.3f).m_20712_("normal_bullet"));
	public static final RegistryObject<EntityType<KairosekiBulletProjectile>> KAIROSEKI_BULLET = TYPES.register("kairoseki_bullet",
		() -> EntityType.Builder.<KairosekiBulletProjectile>m_20704_(KairosekiBulletProjectile::new, MobCategory.MISC).m_20699_(0.3f, 0.3f).m_20712_("kairoseki_bullet"));
	public static final RegistryObject<EntityType<LightningDischargeEntity>> LIGHTNING_DISCHARGE = TYPES.register("lightning_discharge",
		() -> EntityType.Builder.<LightningDischargeEntity>m_20704_(LightningDischargeEntity::new, MobCategory.MISC).m_20699_(1f, 1f).m_20712_("lightning_discharge"));

	@SuppressWarnings("unchecked")
	private static void createAttributes(EntityAttributeCreationEvent event) {
		event.put((EntityType<GruntEntity>) PIRATE_GRUNT.get(), Mob.m_21552_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22281_, 4).m_22268_(Attributes.f_22279_, 0.25).m_22265_());
		event.put((EntityType<BruteEntity>) PIRATE_BRUTE.get(), Mob.m_21552_().m_22268_(Attributes.f_22276_, 40).m_22268_(Attributes.f_22281_, 8).m_22268_(Attributes.f_22279_, 0.2).m_22265_());
		event.put((EntityType<CaptainEntity>) PIRATE_CAPTAIN.get(), Mob.m_21552_().m_22268_(Attributes.f_22276_, 60).m_22268_(Attributes.f_22281_, 10).m_22268_(Attributes.f_22279_, 0.25).m_22265_());
	}

	public static void register(IEventBus bus) {
		TYPES.register(bus);
		bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, ModMobs::createAttributes);
	}
}
