// Adapter: schema.Index is androidx.room.util.TableInfo.Index (final in the library, so this holds one).
package schema;

import java.util.List;

import androidx.room.util.TableInfo;

public final class Index {
    public final TableInfo.Index real;

    public Index(String name, boolean unique, List<String> columns) {
        real = new TableInfo.Index(name, unique, columns);
    }
}
