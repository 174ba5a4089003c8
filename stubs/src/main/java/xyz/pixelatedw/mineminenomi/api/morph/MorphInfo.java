// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.morph;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;

// A morph (transformation). The morphs on each entity are kept here: setActive(entity, true/false) by the morph component.
public class MorphInfo {
	private static final Map<LivingEntity, Set<MorphInfo>> ACTIVE = new WeakHashMap<>();

	public boolean isActive(LivingEntity entity) {
		Set<MorphInfo> set = ACTIVE.get(entity);
		return set != null && set.contains(this);
	}

	public void setActive(LivingEntity entity, boolean active) {
		if (active) ACTIVE.computeIfAbsent(entity, e -> new LinkedHashSet<>()).add(this);
		else if (ACTIVE.containsKey(entity)) ACTIVE.get(entity).remove(this);
	}

	public Component getDisplayName() { return Component.m_237113_(getClass().getSimpleName()); }
	public ResourceLocation getTexture(LivingEntity entity) { return null; }
	public boolean isPartial() { return false; }
	public float getEyeHeight(LivingEntity entity) { return entity.m_20192_(); }
	public Map<Pose, EntityDimensions> getSizes() { return Collections.emptyMap(); }
	public float getShadowSize() { return 0.5f; }
	public void preRenderCallback(LivingEntity entity, LivingEntityRenderer<?, ?> renderer, PoseStack pose, float partialTicks) {}
}
