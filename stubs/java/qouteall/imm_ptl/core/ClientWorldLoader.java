// Stand-in for Immersive Portals' client world loader state.
package qouteall.imm_ptl.core;

public class ClientWorldLoader {
    public static boolean isCreatingClientWorld, isWorldSwitched;

    public static boolean getIsCreatingClientWorld() { return isCreatingClientWorld; }
    public static boolean getIsWorldSwitched() { return isWorldSwitched; }
}
