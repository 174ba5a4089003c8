// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.helpers.CombatHelper;

// Every living entity has these (value 0 unless modified); CombatHelper.onHurt applies them to incoming damage.
public class ModAttributes {
	private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "mineminenomi");

	public static final RegistryObject<Attribute> TOUGHNESS = attribute("toughness"), PUNCH_DAMAGE = attribute("punch_damage"),
		FALL_RESISTANCE = attribute("fall_resistance"), JUMP_HEIGHT = attribute("jump_height");

	private static RegistryObject<Attribute> attribute(String name) {
		return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.name.mineminenomi." + name, 0, -1024, 1024).m_22084_(true));
	}

	public static void register(IEventBus bus) {
		ATTRIBUTES.register(bus);
		MinecraftForge.EVENT_BUS.addListener(CombatHelper::onHurt);
	}
}
