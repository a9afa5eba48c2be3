// Stands in for SQLCipher's SQLiteDatabaseHook: called before and after the key is applied (see
// SupportFactory, which calls it on the plain framework SQLite).
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
