// Adapter: comparisons.MultiComparator is the comparator of kotlin.comparisons.compareBy(selectors): it compares
// by each selector in turn (compareValuesBy). The kind is always 1.
package comparisons;

import kotlin.jvm.functions.Function1;

public final class MultiComparator implements java.util.Comparator<Object> {
    public final Function1[] selectors;

    public MultiComparator(int kind, Function1[] selectors) { this.selectors = selectors; }

    @Override
    public int compare(Object a, Object b) { return kotlin.comparisons.ComparisonsKt.compareValuesBy(a, b, selectors); }
}
