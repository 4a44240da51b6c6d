package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A link that opens a screen through the screen's open callback: 12 the adapter screen, 13 appearance. */
public final class ClickCallback implements Function0 {
    public final Function1 open;
    public final int id;

    public ClickCallback(Function1 open, int id) {
        this.open = open;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        open.invoke(id == 12 ? Screen.ADAPTER : Screen.APPEARANCE);
        return Unit.INSTANCE;
    }
}
