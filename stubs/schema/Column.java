// Adapter: schema.Column is androidx.room.util.TableInfo.Column (final in the library, so this holds one).
package schema;

import androidx.room.util.TableInfo;

public final class Column {
    public final TableInfo.Column real;

    public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        real = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
