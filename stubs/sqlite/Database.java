// Adapter: sqlite.Database is androidx.sqlite.db.SupportSQLiteDatabase.
package sqlite;

public interface Database extends androidx.sqlite.db.SupportSQLiteDatabase {
}
