// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

public class FightingStyle {
	private CharacterCreatorSelectionInfo bookDetails;

	public FightingStyle setBookDetails(CharacterCreatorSelectionInfo info) { this.bookDetails = info; return this; }
	public CharacterCreatorSelectionInfo getBookDetails() { return bookDetails; }

	public ResourceLocation getId() { return RegistryManager.<FightingStyle>get(ModRegistries.FIGHTING_STYLES).getKey(this); }
}
