// Voxy stand-in.
package me.cortex.voxy.client.core.rendering;

public class Viewport<A extends Viewport<A>> {
}
