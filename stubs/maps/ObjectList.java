// Adapter: maps.ObjectList = androidx.collection's MutableObjectList (wrapped): add, remove, isEmpty.
package maps;

public final class ObjectList {
    public final androidx.collection.MutableObjectList<Object> real = new androidx.collection.MutableObjectList<>();

    public boolean add(Object element) { return real.add(element); }

    public boolean remove(Object element) { return real.remove(element); }

    public boolean isEmpty() { return real.isEmpty(); }
}
