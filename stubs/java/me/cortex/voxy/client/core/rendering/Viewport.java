// Stand-in for Voxy's viewport.
package me.cortex.voxy.client.core.rendering;

public class Viewport<A extends Viewport<A>> {
}
