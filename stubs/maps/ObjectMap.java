// Adapter: maps.ObjectMap = androidx.collection's MutableScatterMap (final, so wrapped). Its arrays (metadata,
// keys, values) are the real map's, read again after every call that may replace them; findIndex =
// findInsertIndex, removeAt = removeValueAt.
package maps;

public final class ObjectMap {
    public final androidx.collection.MutableScatterMap<Object, Object> real = new androidx.collection.MutableScatterMap<>();
    public long[] metadata;
    public Object[] keys;
    public Object[] values;

    public ObjectMap() { sync(); }

    private void sync() {
        metadata = real.metadata;
        keys = real.keys;
        values = real.values;
    }

    public int findIndex(Object key) {
        int index = real.findInsertIndex(key);
        sync();
        return index;
    }

    public Object get(Object key) { return real.get(key); }

    public Object remove(Object key) {
        Object value = real.remove(key);
        sync();
        return value;
    }

    public void removeAt(int index) {
        real.removeValueAt(index);
        sync();
    }
}
