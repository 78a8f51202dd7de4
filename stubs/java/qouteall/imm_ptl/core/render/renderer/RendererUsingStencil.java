// Immersive Portals stand-in.
package qouteall.imm_ptl.core.render.renderer;

import static org.lwjgl.opengl.GL11.*;

import org.joml.Matrix4f;

import qouteall.imm_ptl.core.portal.Portal;

public class RendererUsingStencil {
    /**
     * Only sets the stencil op in this stub; no portal geometry is drawn.
     */
    public void renderPortalViewAreaToStencil(Portal portal, Matrix4f translation) { glStencilOp(GL_KEEP, GL_KEEP, GL_INCR); }
    public static void setStencilLimitation(int currLimit) { glStencilFunc(GL_EQUAL, currLimit, 0xFF); }
    public static void clampStencilValue(int newLimit) { glStencilFunc(GL_LEQUAL, newLimit, 0xFF); }
}
