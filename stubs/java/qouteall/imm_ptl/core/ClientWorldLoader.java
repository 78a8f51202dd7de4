// Immersive Portals stand-in.
package qouteall.imm_ptl.core;

public class ClientWorldLoader {
    public static boolean isCreatingClientWorld, isWorldSwitched;

    public static boolean getIsCreatingClientWorld() { return isCreatingClientWorld; }
    public static boolean getIsWorldSwitched() { return isWorldSwitched; }
}
