// Immersive Portals stand-in.
package qouteall.imm_ptl.core.render.context_management;

public class PortalRendering {
    public static boolean rendering;

    public static boolean isRendering() { return rendering; }
}
