// Adapter: collection.TypedMutableObjectList is androidx.collection.MutableLongList's storage as the code
// reads and writes it: content (the long[] backing array) and size (LongList._size). Fields cannot hand
// on to another object, so these are the fields themselves.
package collection;

public final class TypedMutableObjectList {
    public long[] content;
    public int size;

    public TypedMutableObjectList(int initialCapacity) {
        content = new long[initialCapacity];
    }
}
