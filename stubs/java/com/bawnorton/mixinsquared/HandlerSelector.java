// Stand-in for MixinSquared's "@MixinSquared:Handler" selector: the handler that the @TargetHandler mixin merged into the target.
package com.bawnorton.mixinsquared;

import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.selectors.*;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.spongepowered.asm.util.Annotations;

@ITargetSelectorDynamic.SelectorId("Handler")
public record HandlerSelector(String mixin, String name) implements ITargetSelectorDynamic {
    public static HandlerSelector parse(String input, ISelectorContext context) {
        AnnotationNode handler = Annotations.getInvisible((MethodNode) context.getMethod(), TargetHandler.class);
        return new HandlerSelector(Annotations.getValue(handler, "mixin"), Annotations.getValue(handler, "name"));
    }

    @Override
    public <TNode> MatchResult match(ElementNode<TNode> node) {
        MethodNode method = node.getMethod();
        AnnotationNode merged = method != null ? Annotations.getVisible(method, MixinMerged.class) : null;
        return merged != null && method.name.endsWith("$" + name) && mixin.equals(Annotations.getValue(merged, "mixin")) ? MatchResult.EXACT_MATCH : MatchResult.NONE;
    }

    @Override public ITargetSelector next() { return null; }
    @Override public ITargetSelector configure(Configure request, String... args) { return this; }
    @Override public ITargetSelector validate() { return this; }
    @Override public ITargetSelector attach(ISelectorContext context) { return this; }
    @Override public int getMinMatchCount() { return 0; }
    @Override public int getMaxMatchCount() { return 1; }
}
