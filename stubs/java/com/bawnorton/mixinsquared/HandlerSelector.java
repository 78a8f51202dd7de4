// MixinSquared stand-in: the @MixinSquared:Handler selector.
package com.bawnorton.mixinsquared;

import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.selectors.*;
import org.spongepowered.asm.util.Annotations;

@ITargetSelectorDynamic.SelectorId("Handler")
public record HandlerSelector(String name) implements ITargetSelectorDynamic {
    public static HandlerSelector parse(String input, ISelectorContext context) {
        return new HandlerSelector(Annotations.getValue(Annotations.getInvisible((MethodNode) context.getMethod(), TargetHandler.class), "name"));
    }

    // Merged handlers end in "$" + their name.
    @Override
    public <TNode> MatchResult match(ElementNode<TNode> node) {
        return node.getName().endsWith("$" + name) ? MatchResult.EXACT_MATCH : MatchResult.NONE;
    }

    @Override public ITargetSelector next() { return null; }
    @Override public ITargetSelector configure(Configure request, String... args) { return this; }
    @Override public ITargetSelector validate() { return this; }
    @Override public ITargetSelector attach(ISelectorContext context) { return this; }
    @Override public int getMinMatchCount() { return 0; }
    @Override public int getMaxMatchCount() { return 1; }
}
