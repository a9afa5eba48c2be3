/*
 * Implements NotificationDao over Room, caching a NotificationResponse so the notification list
 * can be read offline. Every method wraps its SQL in a lazy RxJava source that runs only when
 * subscribed. Inserts pass through one reusable insertion adapter inside a transaction. The reads
 * either count the rows or select the row with the highest rowid and rebuild it through readRow.
 * The item list is kept as JSON text, and the counters and page totals are kept as nullable
 * integers.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.JsonHelper;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.notification.ListItem;
import com.torritra.models.notification.NotificationResponse;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Notification table, the notification list kept for offline reading.
 */
public final class NotificationDaoImpl implements NotificationDao {
    private final RoomDatabase database;
    /**
     * Created once in the constructor; its bind fills all seven placeholders, and the order of the
     * bind calls must match the column list in createQuery.
     */
    private final EntityInsertionAdapter<NotificationResponse> insertionAdapter;

    public NotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationResponse>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a row that conflicts on a unique key instead of making the
                // insert fail.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`userNotCount`,`unread`,`count`,`totalPages`,`list`,`orgNotCount`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationResponse value) {
                // Here id is an Integer, unlike the String ids in the other tables, so it is bound
                // with bindLong.
                final Integer _tmpId = value.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
                final Integer _tmpUserNotCount = value.getUserNotCount();
                if (_tmpUserNotCount == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmpUserNotCount);
                }
                final Integer _tmpUnread = value.getUnread();
                if (_tmpUnread == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmpUnread);
                }
                final Integer _tmpCount = value.getCount();
                if (_tmpCount == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpCount);
                }
                final Integer _tmpTotalPages = value.getTotalPages();
                if (_tmpTotalPages == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpTotalPages);
                }
                // The list of items is turned into one JSON string, and a null result is bound as
                // SQL NULL in column 6.
                final String _tmpList = JsonHelper.toJson(value.getList());
                if (_tmpList == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpList);
                }
                final Integer _tmpOrgNotCount = value.getOrgNotCount();
                if (_tmpOrgNotCount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmpOrgNotCount);
                }
            }
        };
    }

    @Override
    public Maybe<Long> insertNotifications(final NotificationResponse value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    // Gives back the rowid of the new row; the insert is committed only when
                    // setTransactionSuccessful has run.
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
    public Maybe<NotificationResponse> getNotifications() {
        return Maybe.fromCallable(new Callable<NotificationResponse>() {
            @Override
            public NotificationResponse call() {
                // Reads only the most recent row by rowid: with rowids 1 and 2 cached, row 2 is
                // returned.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Notification` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Single<Integer> getCount() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `Notification`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // COUNT(*) gives one row even when the table is empty, so this yields 0 there
                    // and, say, 5 when five rows are cached.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Observable<NotificationResponse> getAll() {
        // Runs the same one-row query as getNotifications and converts it with toObservable, so it
        // emits at most one response and then completes, and a later insert is not pushed to
        // subscribers.
        return Maybe.fromCallable(new Callable<NotificationResponse>() {
            @Override
            public NotificationResponse call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Notification` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }).toObservable();
    }

    /**
     * Uses the cursor's current row; each NULL integer column becomes a null Integer, because
     * isNull is checked before getInt, which would otherwise give 0.
     */
    private static NotificationResponse readRow(Cursor cursor) {
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final Integer _tmp2 = cursor.isNull(index(cursor, "userNotCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "userNotCount")));
        final Integer _tmp3 = cursor.isNull(index(cursor, "unread")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "unread")));
        final Integer _tmp4 = cursor.isNull(index(cursor, "count")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "count")));
        final Integer _tmp5 = cursor.isNull(index(cursor, "totalPages")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "totalPages")));
        // The TypeToken keeps the element type ListItem, so the JSON is read back as a
        // List<ListItem>; a NULL column passes null to fromJson.
        final List<ListItem> _tmp6 = (List<ListItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "list")) ? null : cursor.getString(index(cursor, "list")), new TypeToken<List<ListItem>>() {}.getType());
        final Integer _tmp7 = cursor.isNull(index(cursor, "orgNotCount")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "orgNotCount")));
        final NotificationResponse _tmp8 = new NotificationResponse(_tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7);
        return _tmp8;
    }

    /**
     * Throws when the named column is missing from the cursor, instead of returning -1 and reading
     * the wrong column.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
