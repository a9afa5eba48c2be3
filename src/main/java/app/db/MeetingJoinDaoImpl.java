/*
 * Stores MeetingJoinResponse values in the MeetingsJoin table through Room: insert writes one row
 * with INSERT OR REPLACE, getMeetingJoin reads back only the row with the largest rowid, and
 * deleteAll empties the table. Each public method wraps its SQL in an RxJava fromCallable, so
 * nothing touches the database until the returned Maybe or Single is subscribed, and the SQL then
 * runs on the subscribing thread. readRow maps a row back by column name into the same six-field
 * order that the adapter binds.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritra.models.meeting.MeetingJoinResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * DAO for the MeetingsJoin table: the channel tokens of the 1:1 meeting joined last.
 */
public final class MeetingJoinDaoImpl implements MeetingJoinDao {
    private final RoomDatabase database;
    /**
     * Built once and reused by insert; its bind fills the six placeholders by position, 1 for id
     * through 6 for slotDuration.
     */
    private final EntityInsertionAdapter<MeetingJoinResponse> insertionAdapter;
    /**
     * Room compiles this DELETE once and lends it out through acquire and release, so repeated
     * deleteAll calls reuse one compiled statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public MeetingJoinDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MeetingJoinResponse>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes an insert that clashes on a unique or primary key
                // overwrite the stored row instead of failing.
                return "INSERT OR REPLACE INTO `MeetingsJoin` (`id`,`channelUserScreenShareToken`,`channelUserToken`,`channelUserTokenExpiryMilli`,`timerEndTimeMilli`,`slotDuration`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MeetingJoinResponse value) {
                // Each nullable field binds SQL NULL instead, since bindString and bindLong take
                // non-null values; positions 2 to 6 repeat this pattern.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                final String _tmpChannelUserScreenShareToken = value.getChannelUserScreenShareToken();
                if (_tmpChannelUserScreenShareToken == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpChannelUserScreenShareToken);
                }
                final String _tmpChannelUserToken = value.getChannelUserToken();
                if (_tmpChannelUserToken == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpChannelUserToken);
                }
                final String _tmpChannelUserTokenExpiryMilli = value.getChannelUserTokenExpiryMilli();
                if (_tmpChannelUserTokenExpiryMilli == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpChannelUserTokenExpiryMilli);
                }
                // The timer end is the one Long column, unboxed into bindLong; the token expiry is
                // held as a String and bound as text.
                final Long _tmpTimerEndTimeMilli = value.getTimerEndTimeMilli();
                if (_tmpTimerEndTimeMilli == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpTimerEndTimeMilli);
                }
                final String _tmpSlotDuration = value.getSlotDuration();
                if (_tmpSlotDuration == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpSlotDuration);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MeetingsJoin`";
            }
        };
    }

    @Override
    public Maybe<MeetingJoinResponse> getMeetingJoin() {
        return Maybe.fromCallable(new Callable<MeetingJoinResponse>() {
            @Override
            public MeetingJoinResponse call() {
                // LIMIT 1 after ordering by rowid descending returns only the row with the largest
                // rowid, even if several rows are stored.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `MeetingsJoin` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // On an empty table the callable returns null, which Maybe.fromCallable turns
                    // into an empty completion, not an error.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<Long> insert(final MeetingJoinResponse value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the insert back; otherwise the new row's rowid is emitted.
                database.beginTransaction();
                try {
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
    public Single<Integer> deleteAll() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Acquired before the transaction and released after endTransaction in the finally
                // block, so the shared statement goes back to Room on success and failure alike.
                final SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The count is 0 when the table was already empty and is never null, so the
                    // Single always emits a value unless the delete throws.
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

    private static MeetingJoinResponse readRow(Cursor cursor) {
        final String _tmp1 = cursor.isNull(index(cursor, "id")) ? null : cursor.getString(index(cursor, "id"));
        final String _tmp2 = cursor.isNull(index(cursor, "channelUserScreenShareToken")) ? null : cursor.getString(index(cursor, "channelUserScreenShareToken"));
        final String _tmp3 = cursor.isNull(index(cursor, "channelUserToken")) ? null : cursor.getString(index(cursor, "channelUserToken"));
        final String _tmp4 = cursor.isNull(index(cursor, "channelUserTokenExpiryMilli")) ? null : cursor.getString(index(cursor, "channelUserTokenExpiryMilli"));
        final Long _tmp5 = cursor.isNull(index(cursor, "timerEndTimeMilli")) ? null : Long.valueOf(cursor.getLong(index(cursor, "timerEndTimeMilli")));
        final String _tmp6 = cursor.isNull(index(cursor, "slotDuration")) ? null : cursor.getString(index(cursor, "slotDuration"));
        final MeetingJoinResponse _tmp7 = new MeetingJoinResponse(_tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6);
        return _tmp7;
    }

    /**
     * Throws when the named column is absent, so a schema missing one of the six columns fails in
     * readRow instead of reading a wrong index.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
