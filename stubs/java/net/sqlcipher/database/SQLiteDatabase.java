// Stands in for SQLCipher's SQLiteDatabase as the hooks see it: rawExecSQL hands the statement on
// to the framework SQLite database underneath (see SupportFactory). Plain SQLite ignores unknown
// PRAGMAs, so a cipher PRAGMA such as cipher_memory_security does nothing here.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class SQLiteDatabase {
    private final SupportSQLiteDatabase database;

    public SQLiteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void rawExecSQL(String sql) {
        database.execSQL(sql);
    }
}
