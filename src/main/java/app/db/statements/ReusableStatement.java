/*
 * Base class that hands out compiled SQL statements for a subclass-supplied SQL string and keeps
 * one cached statement for reuse. acquire gives the cached statement to one caller at a time and
 * compiles it on first use. While it is taken, other callers get a newly compiled statement.
 * release frees the cache only when given the cached object, so each acquire of it must be matched
 * by release with that same statement.
 */
package app.db.statements;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.DatabaseHandle;
import sqlite.SqlStatement;

public abstract class ReusableStatement {
    public final Database db;
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public volatile SqlStatement stmt;

    public ReusableStatement(Database db) {
        this.db = db;
    }

    public abstract String createSql();

    public final SqlStatement acquire() {
        db.checkAccess();
        // The cached statement is handed out once at a time; concurrent callers get a fresh one
        if (busy.compareAndSet(false, true)) {
            // The shared statement is compiled only on the first successful claim and kept for
            // later acquires.
            if (stmt == null) {
                String sql = createSql();
                Database database = this.db;
                database.checkAccess();
                database.checkTransaction();
                DatabaseHandle databaseHandle = database.openHelper.getWritableDatabase();
                stmt = new SqlStatement(((SQLiteDatabase) databaseHandle.delegate).compileStatement(sql));
            }
            return stmt;
        } else {
            String sql = createSql();
            Database database = this.db;
            database.checkAccess();
            database.checkTransaction();
            DatabaseHandle databaseHandle = database.openHelper.getWritableDatabase();
            return new SqlStatement(((SQLiteDatabase) databaseHandle.delegate).compileStatement(sql));
        }
    }

    public final void release(SqlStatement statement) {
        // The identity check means a statement from the busy branch never clears the flag; only
        // returning the cached one frees it.
        if (statement == stmt) {
            busy.set(false);
        }
    }
}
