package itemcontent;

import java.util.List;

import app.dashboard.Channel;
import app.dashboard.Palette;
import app.ui.CardComponentsKt;
import kotlin.jvm.functions.Function4;

/**
 * The item content of a lazy list's items(list): kind 1 draws a channel this car does not report,
 * greyed out and not tappable.
 */
@SuppressWarnings("rawtypes")
public final class ItemContentLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final List items;
    public final Palette palette;

    public ItemContentLambda(int kind, List items, Palette palette) {
        this.kind = kind;
        this.items = items;
        this.palette = palette;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Channel channel = (Channel) items.get((Integer) index);
        CardComponentsKt.ChannelSampleRow(channel, null, palette, false, null, composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
