// Adapter: sqlite.DatabaseHandle is androidx.sqlite.db.framework.FrameworkSQLiteDatabase (final in the
// library, so this holds one beside the SQLiteDatabase it wraps, field delegate).
package sqlite;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class DatabaseHandle {
    public final SQLiteDatabase delegate;
    public final FrameworkSQLiteDatabase database;

    public DatabaseHandle(SQLiteDatabase delegate) {
        this.delegate = delegate;
        database = new FrameworkSQLiteDatabase(delegate);
    }
}
