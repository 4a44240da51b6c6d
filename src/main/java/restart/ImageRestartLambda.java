package restart;

import app.dashboard.LapUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts LapUtilsKt.DrawBitmapPainter (kind 8) with the painter, modifier and scale it was called with. */
public final class ImageRestartLambda implements Function2 {
    public final painting.BitmapPainter painter;
    public final ui.Modifier modifier;
    public final layout.ContentScale contentScale;
    public final int changed;
    public final int kind;

    public ImageRestartLambda(painting.BitmapPainter painter, ui.Modifier modifier, layout.ContentScale contentScale, int changed, int kind) {
        this.painter = painter;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObject) {
        LapUtilsKt.DrawBitmapPainter(painter, modifier, contentScale, (u0.o_2) composer, u0.c_2.v(changed | 1));
        return Unit.INSTANCE;
    }
}
