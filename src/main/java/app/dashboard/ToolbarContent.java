package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final int changedMask;
    public final int defaultMask;
    public final Function0 onClick;
    public final CarViewModel owner;
    public final Palette colors;

    public ToolbarContent(CarViewModel owner, Palette colors, int firstValue, int secondValue, Function0 onClick, int changedMask, int defaultMask) {
        this.owner = owner;
        this.colors = colors;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.onClick = onClick;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        u0.o_2 composer2 = (u0.o_2) composer;
        ((Integer) obj).getClass();
        // The low bit of changedMask is forced on before the mask passes through u0.c_2.v;
        // defaultMask is forwarded unchanged.
        int changed = u0.c_2.v(this.changedMask | 1);
        // Captured arguments are forwarded in the same order they were given to the constructor.
        b1_2.a(this.owner, this.colors, this.firstValue, this.secondValue, this.onClick, composer2, changed, this.defaultMask);
        return Unit.INSTANCE;
    }

}
