package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ScaleLayerBlock implements Function1 {
    public final float alpha;

    public ScaleLayerBlock(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        n1.d0_2 graphicsLayer = (n1.d0_2) scopeArg;
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        // Sets the layer's alpha to the value given at construction, on every call.
        graphicsLayer.a(this.alpha);
        return Unit.INSTANCE;
    }
}
