// Immersive Portals stand-in: a portal that translates points.
package qouteall.imm_ptl.core.portal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Portal extends Entity {
    private final Level destWorld;
    private final Vec3 offset;

    public Portal(Level destWorld, Vec3 offset) {
        this.destWorld = destWorld;
        this.offset = offset;
    }

    public Level getDestWorld() { return destWorld; }
    /**
     * Only translates by the offset in this stub; real portals also rotate and scale.
     */
    public Vec3 transformPoint(Vec3 point) { return new Vec3(point.x() + offset.x(), point.y() + offset.y(), point.z() + offset.z()); }
}
