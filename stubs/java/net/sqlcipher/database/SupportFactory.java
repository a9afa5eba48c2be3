// Stands in for SQLCipher's SupportFactory (net.sqlcipher.database), an open-helper factory for
// an encrypted database. No native library loads under Robolectric, so this one hands on to the
// framework SQLite (androidx.sqlite FrameworkSQLiteOpenHelperFactory): the file is not encrypted
// and the passphrase is not used. The hook still runs where SQLCipher runs it, around keying when
// the database is configured; its PRAGMAs reach plain SQLite, which ignores the cipher ones.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SQLiteDatabaseHook hook;

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook) {
        this.hook = hook;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        SupportSQLiteOpenHelper.Callback hooked = new SupportSQLiteOpenHelper.Callback(callback.version) {
            @Override
            public void onConfigure(SupportSQLiteDatabase db) {
                if (hook != null) {
                    SQLiteDatabase database = new SQLiteDatabase(db);
                    hook.preKey(database);
                    hook.postKey(database);
                }
                callback.onConfigure(db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                callback.onOpen(db);
            }

            @Override
            public void onCorruption(SupportSQLiteDatabase db) {
                callback.onCorruption(db);
            }
        };
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(hooked)
                .noBackupDirectory(configuration.useNoBackupDirectory)
                .build());
    }
}
