package app.dashboard;

import java.util.List;

import app.ui.CardComponentsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A lazy-list item: kind 1 is the body of one channel group, a row per channel with its latest
 * reading; tapping a row hands its channel to onSelect.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class GroupContent implements Function3<Object, Object, Object, Object> {
    public final Palette palette;
    public final List channels;
    public final CarViewModel viewModel;
    public final Function1 onSelect;
    public final int kind;

    public GroupContent(Palette palette, List channels, CarViewModel viewModel, Function1 onSelect, int kind) {
        this.palette = palette;
        this.channels = channels;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        for (Object item : channels) {
            Channel channel = (Channel) item;
            Function0 select = () -> onSelect.invoke(channel);
            CardComponentsKt.ChannelSampleRow(channel, viewModel.readings.get(channel.channel), palette, true, select, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
