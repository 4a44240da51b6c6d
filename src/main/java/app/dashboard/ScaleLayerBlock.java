package app.dashboard;

public final class ScaleLayerBlock implements d6.c_2 {
    public final float state;

    public ScaleLayerBlock(float f) {
        this.state = f;
    }

    @Override
    public final Object f(Object obj) {
        n1.d0_2 graphicsLayer = (n1.d0_2) obj;
        e6.l_2.e(graphicsLayer, "$this$graphicsLayer");
        // Applies the float given at construction to the layer on every call.
        graphicsLayer.a(this.state);
        return r5.o_2.a;
    }
}
