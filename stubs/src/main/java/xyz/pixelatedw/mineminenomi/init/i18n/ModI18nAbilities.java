// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.init.i18n;

import net.minecraft.network.chat.Component;

public class ModI18nAbilities {
	public static final Component DESCRIPTION_STAT_NAME_STACKS = Component.m_237113_("Stacks");
}
