// Adapter: app.db.statements.Database is androidx.room.RoomDatabase under the code's name (checkAccess is
// assertNotMainThread, checkTransaction is assertNotSuspendingTransaction, openHelper is getOpenHelper(), whose
// writable database the code reads as a sqlite.DatabaseHandle around the framework SQLiteDatabase).
package app.db.statements;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
    public final OpenHelper openHelper = new OpenHelper(this);

    public void checkAccess() { assertNotMainThread(); }

    public void checkTransaction() { assertNotSuspendingTransaction(); }

    public static final class OpenHelper {
        private final RoomDatabase db;

        OpenHelper(RoomDatabase db) { this.db = db; }

        public sqlite.DatabaseHandle getWritableDatabase() {
            Object framework = db.getOpenHelper().getWritableDatabase();
            try {
                // FrameworkSQLiteDatabase keeps the SQLiteDatabase it wraps in its private field delegate.
                java.lang.reflect.Field delegate = framework.getClass().getDeclaredField("delegate");
                delegate.setAccessible(true);
                return new sqlite.DatabaseHandle((SQLiteDatabase) delegate.get(framework));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
