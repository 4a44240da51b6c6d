// Adapter: builders.PropertyList is kotlin.collections.builders.ListBuilder, the list buildList fills. That class is
// final and keeps its length and read-only flag private, so this list holds a real ListBuilder for its items and
// keeps length and readOnly beside it, as the code reads and sets them; EMPTY is the empty built list.
package builders;

import kotlin.collections.builders.ListBuilder;

public final class PropertyList extends java.util.AbstractList<Object> implements java.util.RandomAccess {
    public static final PropertyList EMPTY = new PropertyList(0);

    static {
        EMPTY.readOnly = true;
    }

    public final ListBuilder<Object> real;
    public int length;
    public boolean readOnly;

    public PropertyList(int capacity) { real = new ListBuilder<>(capacity); }

    public void checkIsMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object element) {
        checkIsMutable();
        real.add(element);
        length++;
        return true;
    }

    @Override public Object get(int index) { return real.get(index); }

    @Override public int size() { return length; }
}
