/*
 * Fills a LazyColumn scope from a list. On each invocation it reads the list size once and passes
 * it to the scope's b, together with a null second argument, a ListItemAccessor over the list and
 * a ComposableLambdaImpl wrapping a ChannelListItem. The ChannelListItem receives every captured
 * value, including the selected and focused states, so this class only carries them from the
 * constructor to the item content.
 */
package app.dashboard;

import composable.ComposableLambdaImpl;
import lazy.LazyListScope;
import runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyListContent2 implements Function1 {
    public final List items;
    public final int selectedIndex;
    public final CarViewModel viewModel;
    public final int mode;
    public final Function0 onItemClick;
    public final Palette palette;
    public final MutableState selected;
    public final MutableState focused;

    public LazyListContent2(List items, int selectedIndex, CarViewModel viewModel, int mode, Function0 onItemClick, Palette palette, MutableState selected, MutableState focused) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.viewModel = viewModel;
        this.mode = mode;
        this.onItemClick = onItemClick;
        this.palette = palette;
        this.selected = selected;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope lazyListScope = (LazyListScope) scopeArg;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List items = this.items;
        // With an empty list the count is 0. The same list object goes to both ListItemAccessor
        // and ChannelListItem.
        int size = items.size();
        ListItemAccessor listItemAccessor = new ListItemAccessor(0, items);
        ChannelListItem channelListItem = new ChannelListItem(items, this.selectedIndex, this.viewModel, this.mode, (Function0) this.onItemClick, this.palette, this.selected, this.focused);
        lazyListScope.b(size, null, listItemAccessor, new ComposableLambdaImpl(-632812321, true, channelListItem));
        return Unit.INSTANCE;
    }
}
