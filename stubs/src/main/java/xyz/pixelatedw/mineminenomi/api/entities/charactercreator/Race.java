// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

public class Race {
	private CharacterCreatorSelectionInfo bookDetails;
	private boolean subRace, renderFeatures;
	private final List<Supplier<? extends Race>> subRaces = new ArrayList<>();

	public static Race subRace() { Race r = new Race(); r.subRace = true; return r; }

	public Race setBookDetails(CharacterCreatorSelectionInfo info) { this.bookDetails = info; return this; }
	public Race setRenderFeatures() { this.renderFeatures = true; return this; }
	public Race setSubRaces(List<? extends Supplier<? extends Race>> races) { subRaces.clear(); subRaces.addAll(races); return this; }

	public CharacterCreatorSelectionInfo getBookDetails() { return bookDetails; }

	public ResourceLocation getId() { return RegistryManager.<Race>get(ModRegistries.RACES).getKey(this); }
}
