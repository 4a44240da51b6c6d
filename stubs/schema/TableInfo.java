// Adapter: schema.TableInfo is androidx.room.util.TableInfo (final in the library, so this holds one;
// its parts come in under the schema.* names and go on as the library's).
package schema;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TableInfo {
    public final androidx.room.util.TableInfo real;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        Map<String, androidx.room.util.TableInfo.Column> c = new HashMap<>();
        columns.forEach((k, v) -> c.put(k, v.real));
        Set<androidx.room.util.TableInfo.ForeignKey> f = new HashSet<>();
        foreignKeys.forEach(k -> f.add(k.real));
        Set<androidx.room.util.TableInfo.Index> i = new HashSet<>();
        indices.forEach(x -> i.add(x.real));
        real = new androidx.room.util.TableInfo(name, c, f, i);
    }

    private TableInfo(androidx.room.util.TableInfo real) {
        this.real = real;
    }

    public static TableInfo read(androidx.sqlite.db.SupportSQLiteDatabase database, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // Only another schema.TableInfo can match. A bare androidx.room.util.TableInfo is never
        // equal, even with the same contents.
        return other instanceof TableInfo && real.equals(((TableInfo) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
