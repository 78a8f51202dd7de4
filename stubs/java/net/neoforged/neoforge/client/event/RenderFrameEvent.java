// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class RenderFrameEvent {
    public static class Pre extends Event {
    }
}
