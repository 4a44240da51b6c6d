package app.dashboard;

import composable.ComposableLambdaImpl;
import functions.Function0;
import functions.Function1;
import lazy.LazyListScope;
import runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a LazyColumn with one row per element of items. Each row is drawn by ChannelListItem with
 * the shared selection, mode, palette and states.
 */
public final class LazyListContent2 implements Function1 {
    public final List items;
    public final int selectedIndex;
    public final CarViewModel viewModel;
    public final int mode;
    public final Function0 onItemClick;
    public final Palette state;
    public final MutableState selected;
    public final MutableState focused;

    public LazyListContent2(List items, int selectedIndex, CarViewModel viewModel, int mode, Function0 onItemClick, Palette state, MutableState selected, MutableState focused) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.viewModel = viewModel;
        this.mode = mode;
        this.onItemClick = onItemClick;
        this.state = state;
        this.selected = selected;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List list = this.items;
        // The count is taken here and passed by value, so it must match the list that the accessor
        // and the rows index into. An empty list registers no rows.
        int size = list.size();
        ListItemAccessor listItemAccessor = new ListItemAccessor(0, list);
        ChannelListItem channelListItem = new ChannelListItem(list, this.selectedIndex, this.viewModel, this.mode, (d6.a_2) this.onItemClick, this.state, this.selected, this.focused);
        lazyListScope.b(size, null, listItemAccessor, new ComposableLambdaImpl(-632812321, true, channelListItem));
        return Unit.INSTANCE;
    }
}
