package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleLayerBlock implements d6.c_2 {
    public final float state;

    public ScaleLayerBlock(float f) {
        this.state = f;
    }

    @Override
    public final Object f(Object obj) {
        n1.d0_2 graphicsLayer = (n1.d0_2) obj;
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        // Applies the float given at construction to the layer on every call.
        graphicsLayer.a(this.state);
        return Unit.INSTANCE;
    }
}
