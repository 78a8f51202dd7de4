// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends LivingEntity {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, Vec3 position) { super(level, position); this.server = server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
