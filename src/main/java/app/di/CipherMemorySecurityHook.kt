package app.di

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

/**
 * Turns on SQLCipher memory security once the key has been applied.
 */
class CipherMemorySecurityHook : SQLiteDatabaseHook {
    override fun preKey(database: SQLiteDatabase?) {
        // INFO: prekey stepは未使用です。が、SQLiteDatabaseHookのcallbackなので定義は必須。
    }

    override fun postKey(database: SQLiteDatabase?) {
        database?.rawExecSQL("PRAGMA cipher_memory_security = ON")
    }
}
