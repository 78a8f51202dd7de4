// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends LivingEntity {
    public final MinecraftServer server;
    private final UUID uuid = UUID.randomUUID();
    /**
     * Level and position are fixed here; Minecraft's players move and can change level.
     */
    private final ServerLevel level;
    private final Vec3 position;

    public ServerPlayer(MinecraftServer server, ServerLevel level, Vec3 position) {
        this.server = server;
        this.level = level;
        this.position = position;
    }

    public UUID getUUID() { return uuid; }
    public ServerLevel serverLevel() { return level; }
    public Vec3 position() { return position; }
}
