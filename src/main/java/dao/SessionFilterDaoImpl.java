/*
 * Stores agenda filter responses in the SessionFilter table and reads back the newest one, each
 * call wrapped in an RxJava source that runs its SQL when subscribed. Writes go through an
 * EntityInsertionAdapter that binds id, total and tags, with tags held as JSON text. Reads rebuild
 * the response with readRow, parsing that JSON back into a tag list. getFilters reuses getAll, so
 * both see the same newest row.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.JsonHelper;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.session.SessionFilterResponse;
import com.torritra.models.session.TagsItem;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the SessionFilter table: the last agenda filter response.
 */
public final class SessionFilterDaoImpl implements SessionFilterDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SessionFilterResponse> insertionAdapter;

    public SessionFilterDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SessionFilterResponse>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: inserting a response whose id is already stored replaces that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `SessionFilter` (`id`,`total`,`tags`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionFilterResponse value) {
                // A nullable id or total is bound as SQL NULL rather than unboxed, which would
                // throw.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getTotal() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getTotal());
                }
                final String tags = JsonHelper.toJson(value.getTags());
                if (tags == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tags);
                }
            }
        };
    }

    @Override
    public Maybe<SessionFilterResponse> getAll() {
        return Maybe.fromCallable(new Callable<SessionFilterResponse>() {
            @Override
            public SessionFilterResponse call() {
                // The highest rowid is the row written last, so only the newest response is read;
                // an empty table gives null, which Maybe.fromCallable turns into completing with
                // no value.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `SessionFilter` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    // Closed and released in finally, so an exception in readRow does not leak the
                    // cursor or the pooled query.
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<Long> insert(final SessionFilterResponse response) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // The insert and its row id share one transaction; without
                // setTransactionSuccessful, the endTransaction in finally rolls it back.
                database.beginTransaction();
                try {
                    final long rowId = insertionAdapter.insertAndReturnId(response);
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
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `SessionFilter`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Yields 0 when the cursor is empty or the count is NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Observable<SessionFilterResponse> getFilters() {
        // Emits at most one value and completes, so later inserts do not re-emit.
        return getAll().toObservable();
    }

    @SuppressWarnings("unchecked")
    private static SessionFilterResponse readRow(Cursor cursor) {
        // Columns are found by name, so the column order of SELECT * does not matter; a missing
        // column throws.
        final Integer id = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final Integer total = cursor.isNull(index(cursor, "total")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "total")));
        final List<TagsItem> tags = (List<TagsItem>) JsonHelper.fromJson(
                cursor.isNull(index(cursor, "tags")) ? null : cursor.getString(index(cursor, "tags")),
                new TypeToken<List<TagsItem>>() {}.getType());
        return new SessionFilterResponse(id, total, tags);
    }

    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
