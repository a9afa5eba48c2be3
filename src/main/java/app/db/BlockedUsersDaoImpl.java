/*
 * Implements BlockedUsersRepository over a RoomDatabase with hand-bound SQLite statements. Each
 * method wraps its work in a Maybe or Single built from a Callable, so nothing touches the
 * database until a subscriber subscribes, and the work runs on that subscription's scheduler.
 * Reads acquire a pooled RoomSQLiteQuery, bind the user id, map rows through readRow, then close
 * the cursor and release the query in finally blocks. Writes run inside a transaction that is
 * marked successful only after the statement succeeds. One insertion adapter, built in the
 * constructor, serves every blockUser call.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritra.models.block.user.BlockedUsers;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the BlockedUsers table, the users this user has blocked.
 */
public final class BlockedUsersDaoImpl implements BlockedUsersRepository {
    private final RoomDatabase database;
    /**
     * Holds the insert SQL and the binder that blockUser uses to write a BlockedUsers row.
     */
    private final EntityInsertionAdapter<BlockedUsers> insertionAdapter;

    public BlockedUsersDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BlockedUsers>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that conflicts with an existing one on a unique or
                // primary key replaces it instead of failing the insert.
                return "INSERT OR REPLACE INTO `BlockedUsers` (`userID`,`profileURL`,`firstName`,`lastName`,`designation`,`organization`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockedUsers value) {
                // Placeholders are 1-based and follow the column list in createQuery, userID at 1
                // through organization at 6. A null field is bound as SQL NULL because bindString
                // rejects null.
                if (value.getUserID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserID());
                }
                if (value.getProfileURL() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProfileURL());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLastName());
                }
                if (value.getDesignation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDesignation());
                }
                if (value.getOrganization() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOrganization());
                }
            }
        };
    }

    @Override
    public Maybe<Integer> getBlockedCount(final String userId) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `BlockedUsers` WHERE `userID` = ?", 1);
                // A null userId binds NULL, and userID = NULL is never true in SQL, so the count
                // for null is 0.
                if (userId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, userId);
                }
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // COUNT(*) returns one row even when nothing matches, giving 0; the fallback 0
                    // covers a cursor with no first row or a NULL value.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    // Runs even if reading throws; the query goes back to Room's pool and must not
                    // be used after release.
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<List<BlockedUsers>> getBlockedUsers() {
        return Maybe.fromCallable(new Callable<List<BlockedUsers>>() {
            @Override
            public List<BlockedUsers> call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `BlockedUsers`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Sized by the row count. An empty table gives an empty list, which the Maybe
                    // emits as a value rather than completing empty.
                    final List<BlockedUsers> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readRow(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<Long> blockUser(final BlockedUsers value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the insert back; the exception reaches the subscriber as an error.
                database.beginTransaction();
                try {
                    // The SQLite rowid of the new row, or -1 when no row was inserted.
                    final long rowId = insertionAdapter.insertAndReturnId(value);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<BlockedUsers> getBlockedUser(final String userId) {
        // When no row matches, the callable returns null, so the Maybe completes empty and
        // toSingle signals NoSuchElementException instead of emitting a value.
        return Maybe.fromCallable(new Callable<BlockedUsers>() {
            @Override
            public BlockedUsers call() {
                // If several rows share the userID, this picks the one with the highest rowid.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `BlockedUsers` WHERE `userID` = ? ORDER BY rowid DESC LIMIT 1", 1);
                if (userId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, userId);
                }
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }).toSingle();
    }

    @Override
    public Maybe<Integer> unblockUser(final String userId) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Compiled for each call, and closed only after the transaction has ended; a
                // failure to close is swallowed, so it cannot replace the delete's result or
                // error.
                final SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `BlockedUsers` WHERE `userID` = ?");
                statement.bindString(1, userId);
                database.beginTransaction();
                try {
                    // 0 when the user had no row, more than 1 only when several rows share the
                    // userID.
                    final int rows = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return rows;
                } finally {
                    database.endTransaction();
                    try {
                        statement.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Reads the current row by column name, so SELECT * works whatever the column order; a NULL
     * column becomes null in the constructor call.
     */
    private static BlockedUsers readRow(Cursor cursor) {
        final String _tmp1 = cursor.isNull(index(cursor, "userID")) ? null : cursor.getString(index(cursor, "userID"));
        final String _tmp2 = cursor.isNull(index(cursor, "profileURL")) ? null : cursor.getString(index(cursor, "profileURL"));
        final String _tmp3 = cursor.isNull(index(cursor, "firstName")) ? null : cursor.getString(index(cursor, "firstName"));
        final String _tmp4 = cursor.isNull(index(cursor, "lastName")) ? null : cursor.getString(index(cursor, "lastName"));
        final String _tmp5 = cursor.isNull(index(cursor, "designation")) ? null : cursor.getString(index(cursor, "designation"));
        final String _tmp6 = cursor.isNull(index(cursor, "organization")) ? null : cursor.getString(index(cursor, "organization"));
        final BlockedUsers _tmp7 = new BlockedUsers(_tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6);
        return _tmp7;
    }

    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
