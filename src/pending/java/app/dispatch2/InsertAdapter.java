/*
 * Inserts one entity per call through a statement obtained from ReusableStatement, with subclasses
 * binding the entity's fields, and returns the new row id.
 */
package app.dispatch2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InsertAdapter<T> extends ReusableStatement {
    public InsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    public abstract void bindValues(SupportSQLiteStatement statement, T entity);

    public final long insertAndReturnId(T t) {
        SupportSQLiteStatement acquire = acquireStatement();
        long rowId;
        try {
            bindValues(acquire, t);
            rowId = acquire.executeInsert();
        } catch (Throwable e) {
            releaseStatement(acquire);
            throw e;
        }
        // The shared statement is handed back by clearing its in-use flag.
        if (acquire == cachedStatement) {
            inUse.set(false);
        }
        return rowId;
    }
}
