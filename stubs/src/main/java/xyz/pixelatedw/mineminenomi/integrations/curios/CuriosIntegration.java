// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.integrations.curios;

public class CuriosIntegration {
    // Curios is never loaded in the stand-in host: nothing to render.
    public static void registerCurioRenderers() {}
}
