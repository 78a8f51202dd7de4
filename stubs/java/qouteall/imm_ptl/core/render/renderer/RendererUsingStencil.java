// Stand-in for Immersive Portals' stencil renderer: its three stencil steps.
package qouteall.imm_ptl.core.render.renderer;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

import qouteall.imm_ptl.core.portal.Portal;

public class RendererUsingStencil {
    public void renderPortalViewAreaToStencil(Portal portal, Matrix4f translation) { GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_INCR); }
    public static void setStencilLimitation(int currLimit) { GL11.glStencilFunc(GL11.GL_EQUAL, currLimit, 0xFF); }
    public static void clampStencilValue(int newLimit) { GL11.glStencilFunc(GL11.GL_LEQUAL, newLimit, 0xFF); }
}
