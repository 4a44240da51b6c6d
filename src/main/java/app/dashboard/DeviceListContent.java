/*
 * Fills a lazy list scope with the dashboard's entries each time it is invoked. Channel groups
 * come first, in the map's insertion order, each as a header entry and a body entry. Next come a
 * placeholder when there are no channels and a toggle for missing channels. Only while that
 * toggle's state is true do a note and the filtered missing channels follow. Both mutable states
 * are read at invocation, so the entries reflect their values at that moment.
 */
package app.dashboard;

import adapters.KeyAdapter;
import app.ui.CardComponentsKt;
import composition.ComposableLambdaImpl;
import contenttype.ContentTypeLambda;
import itemcontent.ItemContentLambda;
import lazylist.LazyListScope;
import runtime.MutableState;
import strings.KeyStrings;
import util.sequence.DataMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DeviceListContent implements Function1 {

    public final LinkedHashMap groups;

    public final List<Channel> channels;

    public final ArrayList<Channel> missing;

    public final Palette palette;

    public final CarViewModel viewModel;

    public final Function1 onSelect;

    public final MutableState showMissing;

    public final MutableState filter;

    public DeviceListContent(LinkedHashMap groups, List channels, ArrayList missing, Palette palette, CarViewModel viewModel, Function1 onSelect, MutableState showMissing, MutableState filter) {
        this.groups = groups;
        this.channels = channels;
        this.missing = missing;
        this.palette = palette;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.showMissing = showMissing;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // The distinct prefixes "h-" and "g-" keep a group's header key apart from its body key.
        // Map keys are unique, so no group name repeats within one pass.
        Iterator it = this.groups.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String group = (String) entry.getKey();
            List groupChannels = (List) entry.getValue();
            LazyListScope.a(scope, KeyStrings.join("h-", group), new ComposableLambdaImpl(-618079402, true, new LabelContent(1, group, this.palette)), 2);
            LazyListScope.a(scope, "g-" + group, new ComposableLambdaImpl(-1492348993, true, new GroupContent(this.palette, groupChannels, this.viewModel, this.onSelect, 1)), 2);
        }
        // This placeholder entry is the only one handed a null key.
        if (this.channels.isEmpty()) {
            LazyListScope.a(scope, null, new ComposableLambdaImpl(-54180970, true, new DashboardCards(this.palette, this.viewModel, 7)), 3);
        }
        LazyListScope.a(scope, "missing-toggle", new ComposableLambdaImpl(1075394321, true, new DynoCardContent(this.showMissing, this.missing, this.palette)), 2);
        if (((Boolean) this.showMissing.getValue()).booleanValue()) {
            LazyListScope.a(scope, "missing-note", new ComposableLambdaImpl(-307574145, true, new HelpCardsRenderer(this.palette, 10)), 2);
            List<Channel> missing = this.missing;
            MutableState filter = this.filter;
            // Filtering builds a fresh list, so the key, content type and item lambdas all index
            // the same snapshot. A filter that matches nothing yields zero items.
            ArrayList shown = new ArrayList();
            for (Object item : missing) {
                Channel channel = (Channel) item;
                if (CardComponentsKt.matchesFilter(filter, channel)) {
                    shown.add(item);
                }
            }
            DataMapper keyOf = new DataMapper(13);
            KeyAdapter keyAdapter = new KeyAdapter(26, keyOf, shown);
            ContentTypeLambda contentTypeLambda = new ContentTypeLambda(7, shown);
            ItemContentLambda itemContentLambda = new ItemContentLambda(1, shown, this.palette);
            // The count given to items is the size of that snapshot. For example, five missing
            // channels with two matching the filter give two items.
            scope.items(shown.size(), keyAdapter, contentTypeLambda, new ComposableLambdaImpl(-632812321, true, itemContentLambda));
        }
        return Unit.INSTANCE;
    }
}
