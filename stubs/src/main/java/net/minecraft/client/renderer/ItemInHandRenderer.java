// Stand-in for Minecraft: a part of the client that the renderers are made with; it draws nothing.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
