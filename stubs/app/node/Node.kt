// Adapter: app.node names for Compose UI internals (real). Node is a LayoutNode (children() its folded
// children, isUpdating() measurePending, requestUpdate requestRemeasure with its defaults, layoutDelegate its
// LayoutNodeLayoutDelegate: primary/secondary are the measure and lookahead pass delegates, needsUpdate their
// childDelegatesDirty). LayoutHolder.sharedScope is NodeCoordinator's shared ReusableGraphicsLayerScope (built =
// outline, factory = shape, build = createOutline, direction = layoutDirection, scale = graphicsDensity).
// NodeInvalidation is invalidateSemantics, invalidateMeasurement and invalidateDraw of a wrapped node.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.privateGet
import app.staticGet
import app.vector.NodeVector

class Node(@JvmField val real: Any) {
    private val node get() = real as LayoutNode
    fun children(): NodeVector = NodeVector(node.privateGet("_foldedChildren")!!)
    fun isUpdating(): Boolean = node.measurePending
    val layoutDelegate: Delegate get() = Delegate(node.layoutDelegate)

    class Delegate(@JvmField val real: Any) {
        val primary: Pass get() = Pass((real as LayoutNodeLayoutDelegate).measurePassDelegate)
        val secondary: Pass? get() = (real as LayoutNodeLayoutDelegate).lookaheadPassDelegate?.let(::Pass)
    }

    class Pass(@JvmField val real: Any) {
        var needsUpdate: Boolean
            get() = when (real) {
                is LayoutNodeLayoutDelegate.MeasurePassDelegate -> real.childDelegatesDirty
                else -> (real as LayoutNodeLayoutDelegate.LookaheadPassDelegate).childDelegatesDirty
            }
            set(value) = when (real) {
                is LayoutNodeLayoutDelegate.MeasurePassDelegate -> real.childDelegatesDirty = value
                else -> (real as LayoutNodeLayoutDelegate.LookaheadPassDelegate).childDelegatesDirty = value
            }
    }

    companion object {
        /**
         * forceRequest and defaults are ignored, so every call runs LayoutNode.requestRemeasure
         * with the library's own defaults; in particular, a request with forceRequest set to true
         * reaches the owner as an ordinary, unforced one.
         */
        @JvmStatic fun requestUpdate(node: Node, @Suppress("UNUSED_PARAMETER") forceRequest: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) =
            node.node.requestRemeasure()
    }
}

object LayoutHolder {
    @JvmStatic val sharedScope: Scope
        get() = Scope(NodeCoordinator::class.java.staticGet("graphicsLayerScope")!!)
}

class Scope(@JvmField val real: Any) : GraphicsLayerScope by (real as ReusableGraphicsLayerScope) {
    private val scope get() = real as ReusableGraphicsLayerScope
    var built: Outline?
        get() = scope.outline
        set(value) { scope.outline = value }
    val factory: Factory get() = Factory(scope.shape)
    val direction: LayoutDirection get() = scope.layoutDirection
    val scale: Density get() = scope.graphicsDensity

    class Factory(@JvmField val real: Shape) {
        fun build(size: Size, direction: LayoutDirection, scale: Density): Outline = real.createOutline(size, direction, scale)
    }
}

/** A wrapped Modifier.Node that NodeInvalidation invalidates. */
interface NodeHolder { val node: Modifier.Node }

object NodeInvalidation {
    @JvmStatic fun invalidateSemantics(h: NodeHolder) = (h.node as SemanticsModifierNode).invalidateSemantics()
    @JvmStatic fun invalidateLayout(h: NodeHolder) = (h.node as LayoutModifierNode).invalidateMeasurement()
    @JvmStatic fun invalidateDraw(h: NodeHolder) = (h.node as DrawModifierNode).invalidateDraw()
}
