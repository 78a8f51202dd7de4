// Stand-in for Immersive Portals' portal: an entity showing its destination level, moved by a translation.
package qouteall.imm_ptl.core.portal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Portal extends Entity {
    private final Level destWorld;
    private final Vec3 destination;

    public Portal(Level level, Vec3 position, Level destWorld, Vec3 destination) {
        super(level, position);
        this.destWorld = destWorld;
        this.destination = destination;
    }

    public Level getDestWorld() { return destWorld; }

    public Vec3 transformPoint(Vec3 point) {
        Vec3 origin = position();
        return new Vec3(point.x() - origin.x() + destination.x(), point.y() - origin.y() + destination.y(), point.z() - origin.z() + destination.z());
    }
}
