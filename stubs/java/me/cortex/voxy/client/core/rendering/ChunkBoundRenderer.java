// Stand-in for Voxy's chunk bound renderer: the chunk positions it bounds.
package me.cortex.voxy.client.core.rendering;

import java.util.HashSet;
import java.util.Set;

public class ChunkBoundRenderer {
    public final Set<Long> positions = new HashSet<>();

    public void reset() { positions.clear(); }
    public void put(long position) { positions.add(position); }
}
