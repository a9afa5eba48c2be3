package dbhelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs several SQL statements on one database, in order.
 */
public final class SqlExecutor {
    private SqlExecutor() {
    }

    public static void execute(SupportSQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
