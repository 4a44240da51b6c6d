// Adapter: schema.ForeignKey is androidx.room.util.TableInfo.ForeignKey (final in the library, so this
// holds one).
package schema;

import java.util.List;

import androidx.room.util.TableInfo;

public final class ForeignKey {
    public final TableInfo.ForeignKey real;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        real = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
