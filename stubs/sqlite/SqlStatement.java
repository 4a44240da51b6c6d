// Adapter: sqlite.SqlStatement is androidx.sqlite.db.framework.FrameworkSQLiteStatement (final in the
// library, so this holds one).
package sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class SqlStatement {
    public final FrameworkSQLiteStatement statement;

    public SqlStatement(SQLiteStatement delegate) {
        statement = new FrameworkSQLiteStatement(delegate);
    }
}
