package app.dashboard;

import kotlin.Unit;

/** A link that opens a screen through the screen's open callback: 12 the adapter screen, 13 appearance. */
public final class ClickCallback implements d6.a_2 {
    public final d6.c_2 open;
    public final int id;

    public ClickCallback(d6.c_2 open, int id) {
        this.open = open;
        this.id = id;
    }

    @Override
    public final Object a() {
        open.f(id == 12 ? Screen.ADAPTER : Screen.APPEARANCE);
        return Unit.INSTANCE;
    }
}
