// Stand-in for Minecraft: a part of the client that the renderers are made with; it draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemInHandRenderer;

public class EntityRenderDispatcher {
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

    public ItemInHandRenderer m_234586_() { return itemInHandRenderer; }
}
