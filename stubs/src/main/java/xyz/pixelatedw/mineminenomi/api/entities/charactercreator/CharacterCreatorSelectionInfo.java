// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

// What the character creator book shows for a race or style: icon, order, and the abilities listed on top and bottom.
public class CharacterCreatorSelectionInfo {
	private final ResourceLocation icon;
	private final int order;
	private final List<Supplier<?>> topAbilities = new ArrayList<>(), bottomAbilities = new ArrayList<>();

	public CharacterCreatorSelectionInfo(ResourceLocation icon, int order) { this.icon = icon; this.order = order; }

	public CharacterCreatorSelectionInfo addTopAbilities(Supplier<?>... abilities) { topAbilities.addAll(Arrays.asList(abilities)); return this; }
	public CharacterCreatorSelectionInfo addBottomAbilities(Supplier<?>... abilities) { bottomAbilities.addAll(Arrays.asList(abilities)); return this; }

	public ResourceLocation getIcon() { return icon; }
}
