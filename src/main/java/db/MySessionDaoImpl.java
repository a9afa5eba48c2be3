/*
 * Implements MySessionDao over Room, with each operation wrapped in a lazy RxJava source that runs
 * its SQL only when subscribed. Inserts go through one reusable insertion adapter inside a
 * transaction. Reads either count the rows or fetch the newest row and rebuild a MySessionResponse
 * through readRow. The agenda list is stored as JSON text, and the page numbers are stored as
 * nullable integers.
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
import com.torritra.models.mysession.MySessionResponse;
import com.torritra.models.mysession.ScheduleAgendaItem;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the MySession table (the "my sessions" list), created by AppDatabase_Impl.
 */
public final class MySessionDaoImpl implements MySessionDao {
    private final RoomDatabase database;
    /**
     * Reused by every insertSession call; bind maps a MySessionResponse onto the four placeholders
     * in createQuery, in column order.
     */
    private final EntityInsertionAdapter<MySessionResponse> insertionAdapter;

    public MySessionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MySessionResponse>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a conflict on a unique key into a replacement of the old row
                // rather than an error.
                return "INSERT OR REPLACE INTO `MySession` (`id`,`scheduleAgenda`,`totalPages`,`currentPage`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MySessionResponse value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // The agenda list is written as a single JSON text column, and a null from toJson
                // is bound as SQL NULL.
                final String _tmpScheduleAgenda = JsonHelper.toJson(value.getScheduleAgenda());
                if (_tmpScheduleAgenda == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpScheduleAgenda);
                }
                // The boxed Integer is unboxed into bindLong, so a page number of 3 is stored as
                // the integer 3, and null stays NULL.
                final Integer _tmpTotalPages = value.getTotalPages();
                if (_tmpTotalPages == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmpTotalPages);
                }
                final Integer _tmpCurrentPage = value.getCurrentPage();
                if (_tmpCurrentPage == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpCurrentPage);
                }
            }
        };
    }

    @Override
    public Maybe<Long> insertSession(final MySessionResponse value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    // Yields the rowid of the inserted row; if the insert throws, the transaction
                    // is ended without success and rolled back.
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
    public Single<Integer> getCount() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // COUNT(*) always returns exactly one row, 0 for an empty table, so this query has
                // a result even when the cache is empty.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `MySession`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The fallback 0 covers a cursor with no row or a NULL value, so the Single
                    // always emits a number, for example 2 when two rows are cached.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<MySessionResponse> getSession() {
        return Maybe.fromCallable(new Callable<MySessionResponse>() {
            @Override
            public MySessionResponse call() {
                // Only the row with the highest rowid is read, so among rowids 4 and 7 the row
                // with rowid 7 is returned.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `MySession` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An empty table makes the callable return null, so the Maybe completes
                    // without emitting.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    /**
     * Reads whichever row the cursor points at; a NULL column becomes a null field rather than 0
     * or an empty list.
     */
    private static MySessionResponse readRow(Cursor cursor) {
        final String _tmp1 = cursor.isNull(index(cursor, "id")) ? null : cursor.getString(index(cursor, "id"));
        // An anonymous TypeToken subclass keeps the generic List<ScheduleAgendaItem> type for
        // Gson, which a plain List.class could not.
        final List<ScheduleAgendaItem> _tmp2 = (List<ScheduleAgendaItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "scheduleAgenda")) ? null : cursor.getString(index(cursor, "scheduleAgenda")), new TypeToken<List<ScheduleAgendaItem>>() {}.getType());
        // Checking isNull first keeps a stored NULL as a null Integer, because getInt alone would
        // return 0.
        final Integer _tmp3 = cursor.isNull(index(cursor, "totalPages")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "totalPages")));
        final Integer _tmp4 = cursor.isNull(index(cursor, "currentPage")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "currentPage")));
        final MySessionResponse _tmp5 = new MySessionResponse(_tmp1, _tmp2, _tmp3, _tmp4);
        return _tmp5;
    }

    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
