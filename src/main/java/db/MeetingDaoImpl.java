/*
 * Implements MeetingDao over Room, wrapping each SQL operation in a lazy RxJava source so that
 * nothing touches the database until a subscriber runs it. Writes go through a reusable insertion
 * adapter or a shared delete statement, each inside a transaction. Reads fetch the newest Meetings
 * row and rebuild a MeetingResponse through readRow. The meetings object is stored as a JSON
 * string: JsonHelper.toJson turns it into a string on insert, and JsonHelper.fromJson turns it
 * back into Meetings on read.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.JsonHelper;

import com.torritra.models.meeting.MeetingResponse;
import com.torritra.models.meeting.Meetings;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * DAO for the Meetings table (the meeting list cache), created by AppDatabase_Impl.
 */
public final class MeetingDaoImpl implements MeetingDao {
    private final RoomDatabase database;
    /**
     * Built once per DAO and reused for every insert; bind fills the two placeholders of the
     * statement from createQuery.
     */
    private final EntityInsertionAdapter<MeetingResponse> insertionAdapter;
    /**
     * Shared so that the compiled DELETE can be reused across calls; every acquire must be paired
     * with a release, which deleteAll does in its finally block.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public MeetingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MeetingResponse>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that conflicts with a unique key replace the existing
                // row rather than fail.
                return "INSERT OR REPLACE INTO `Meetings` (`id`,`meetings`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MeetingResponse value) {
                // Null fields are bound as SQL NULL because the bindString and bindLong calls take
                // no null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // The nested Meetings value is written as one JSON text column; if toJson yields
                // null, the column is bound NULL.
                final String _tmpMeetings = JsonHelper.toJson(value.getMeetings());
                if (_tmpMeetings == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpMeetings);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Meetings`";
            }
        };
    }

    @Override
    public Single<Integer> deleteAll() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Acquired before the transaction begins and released after it ends, so the
                // statement goes back to the shared pool even when the delete throws.
                final SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The result is the number of rows deleted, so an empty table gives 0; the
                    // transaction is committed only if this line completes.
                    final int count = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Maybe<MeetingResponse> getMeeting() {
        return Maybe.fromCallable(new Callable<MeetingResponse>() {
            @Override
            public MeetingResponse call() {
                // Takes the row with the largest rowid, so with rowids 1, 2 and 3 it reads row 3.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Meetings` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // On an empty table the callable returns null, which Maybe.fromCallable turns
                    // into completion with no item.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<Long> insert(final MeetingResponse value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    // Returns the new row's rowid; endTransaction without setTransactionSuccessful
                    // rolls the insert back if it throws.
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
    public Maybe<Integer> updateMeeting(final String eventId, final String userId) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Compiled fresh on every call and closed in the finally block, unlike the shared
                // delete statement.
                final SupportSQLiteStatement statement = database.compileStatement("UPDATE `Meetings` SET `id` = ? WHERE `id` = ?");
                if (eventId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, eventId);
                }
                // If userId is null, the WHERE clause compares with NULL, which is never true in
                // SQL, so no row changes and the count is 0.
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                database.beginTransaction();
                try {
                    // The count is the number of rows whose id equalled userId and now holds
                    // eventId; 0 still emits as an item, so the Maybe never ends empty.
                    final int count = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                    // A failure to close is ignored so that it cannot replace the count or an
                    // earlier exception.
                    try {
                        statement.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Reads the cursor's current row, so callers must position it first, as getMeeting does with
     * moveToFirst.
     */
    private static MeetingResponse readRow(Cursor cursor) {
        final String _tmp1 = cursor.isNull(index(cursor, "id")) ? null : cursor.getString(index(cursor, "id"));
        // A NULL meetings column is passed as null into JsonHelper.fromJson together with the
        // Meetings class.
        final Meetings _tmp2 = (Meetings) JsonHelper.fromJson(cursor.isNull(index(cursor, "meetings")) ? null : cursor.getString(index(cursor, "meetings")), Meetings.class);
        final MeetingResponse _tmp3 = new MeetingResponse(_tmp1, _tmp2);
        return _tmp3;
    }

    /**
     * CursorUtil.getColumnIndexOrThrow throws if the column is not in the result, so a schema
     * without id or meetings fails loudly rather than reading a wrong column.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
