// Immersive Portals stand-in.
package qouteall.imm_ptl.core.compat;

import net.neoforged.fml.ModList;

public class IPModInfoChecking {
    public static class ModIncompatInfo {
        private final String modId;

        public ModIncompatInfo(String modId) { this.modId = modId; }

        /**
         * Checks loading only, unlike Immersive Portals' version range.
         */
        public boolean isModLoadedWithinVersion() { return ModList.get().isLoaded(modId); }
    }
}
