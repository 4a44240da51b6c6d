// Adapter: entries.EntryMap = the map kotlin's mapOf(vararg pairs) gives out (a LinkedHashMap), as is.
package entries;

public final class EntryMap extends java.util.AbstractMap<Object, Object> {
    public final java.util.Map<Object, Object> real;

    @SuppressWarnings("unchecked")
    public EntryMap(java.util.Map map) { real = map; }

    @Override public java.util.Set<Entry<Object, Object>> entrySet() { return real.entrySet(); }
}
