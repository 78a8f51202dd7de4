// Voxy stand-in.
package me.cortex.voxy.client.core.rendering;

import java.util.*;

public class ChunkBoundRenderer {
    public final Set<Long> positions = new HashSet<>();

    public void reset() { positions.clear(); }
    public void put(long position) { positions.add(position); }
}
