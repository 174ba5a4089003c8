// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.abilities.nodes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.actions.NodeUnlockAction;
import xyz.pixelatedw.mineminenomi.api.abilities.nodes.conditions.NodeUnlockCondition;

/** A skill-tree entry: unlocking it needs its prerequisites unlocked and its condition met, then runs its action. */
public class AbilityNode {
	private final Component name;
	private final ResourceLocation icon;
	private final NodePos pos;
	private final List<AbilityNode> prerequisites = new ArrayList<>();
	private NodeUnlockCondition condition = entity -> true;
	private NodeUnlockAction action = entity -> {};

	public AbilityNode(Component name, ResourceLocation icon, NodePos pos) {
		this.name = name;
		this.icon = icon;
		this.pos = pos;
	}

	public void addPrerequisites(AbilityNode... nodes) { for (AbilityNode node : nodes) if (node != null) this.prerequisites.add(node); }

	public void setUnlockRule(NodeUnlockCondition condition, NodeUnlockAction action) {
		this.condition = condition;
		this.action = action;
	}

	public static class NodePos {
		public final float x, y;

		public NodePos(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}
}
