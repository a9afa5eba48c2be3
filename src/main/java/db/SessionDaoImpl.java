/*
 * Stores agenda responses in the Session table and reads the latest one back as a SessionResponse.
 * Writes go through an EntityInsertionAdapter whose bind step turns each list field into JSON text
 * with JsonHelper and writes the other fields as text or null. readRow reverses this, parsing each
 * JSON column with a Gson TypeToken for its element type. Every call is wrapped in Maybe or Single
 * fromCallable, so nothing touches the database until a subscriber runs it, on the thread it
 * subscribes on.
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
import com.torritra.models.session.AgendaItemItem;
import com.torritra.models.session.ResultsItem;
import com.torritra.models.session.SessionResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Session table: the last agenda response, read when the agenda opens offline.
 */
public final class SessionDaoImpl implements SessionDao {
    private final RoomDatabase database;
    /**
     * Built once and reused by insert: Room compiles the statement from createQuery and calls bind
     * for each entity.
     */
    private final EntityInsertionAdapter<SessionResponse> insertionAdapter;

    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SessionResponse>(database) {
            @Override
            public String createQuery() {
                // The column order here sets the placeholder indexes that bind uses, so
                // selectableDates is 2 and results is 11. A new column needs a placeholder and a
                // bind call at the matching index.
                return "INSERT OR REPLACE INTO `Session` (`id`,`selectableDates`,`userHostId`,`isSendLiveAgenda`,`isStudioHost`,`liveAgenda`,`selectedDate`,`agenda`,`userSpeakerId`,`isZoomSdk`,`results`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionResponse value) {
                // A null id is bound as SQL NULL instead of being unboxed, which would throw a
                // NullPointerException.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                // Lists are stored as JSON strings, so readRow has to parse each one back with the
                // same element type.
                bindText(statement, 2, JsonHelper.toJson(value.getSelectableDates()));
                bindText(statement, 3, value.getUserHostId());
                bindText(statement, 4, value.isSendLiveAgenda());
                bindText(statement, 5, value.isStudioHost());
                bindText(statement, 6, JsonHelper.toJson(value.getLiveAgenda()));
                bindText(statement, 7, value.getSelectedDate());
                bindText(statement, 8, JsonHelper.toJson(value.getAgenda()));
                bindText(statement, 9, value.getUserSpeakerId());
                bindText(statement, 10, value.isZoomSdk());
                bindText(statement, 11, JsonHelper.toJson(value.getResults()));
            }
        };
    }

    /**
     * Sends SQL NULL for a null string, since bindString does not accept null.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Maybe<SessionResponse> getAll() {
        return Maybe.fromCallable(new Callable<SessionResponse>() {
            @Override
            public SessionResponse call() {
                // Sorts by rowid descending and keeps one row, so when several responses are
                // stored only the one with the highest rowid comes back.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Session` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An empty table yields null here, which Maybe.fromCallable turns into
                    // completion without a value rather than an error.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<Long> insert(final SessionResponse response) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back. The exception then reaches the subscriber as an
                // error.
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
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `Session`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // COUNT(*) always returns one row, so the 0 fallback only covers a missing row
                    // or a null value.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static SessionResponse readRow(Cursor cursor) {
        // Columns are looked up by name, so the order of SELECT * does not matter. A column absent
        // from the table makes getColumnIndexOrThrow throw.
        final Integer id = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final List<String> selectableDates = (List<String>) JsonHelper.fromJson(text(cursor, "selectableDates"), new TypeToken<List<String>>() {}.getType());
        final List<AgendaItemItem> liveAgenda = (List<AgendaItemItem>) JsonHelper.fromJson(text(cursor, "liveAgenda"), new TypeToken<List<AgendaItemItem>>() {}.getType());
        final List<AgendaItemItem> agenda = (List<AgendaItemItem>) JsonHelper.fromJson(text(cursor, "agenda"), new TypeToken<List<AgendaItemItem>>() {}.getType());
        final List<ResultsItem> results = (List<ResultsItem>) JsonHelper.fromJson(text(cursor, "results"), new TypeToken<List<ResultsItem>>() {}.getType());
        // The arguments follow the SessionResponse constructor order, which differs from the
        // column order in createQuery, so each value must be matched by name.
        return new SessionResponse(id, selectableDates, text(cursor, "userHostId"), text(cursor, "isSendLiveAgenda"),
                text(cursor, "isStudioHost"), liveAgenda, text(cursor, "selectedDate"), agenda,
                text(cursor, "userSpeakerId"), text(cursor, "isZoomSdk"), results);
    }

    private static String text(Cursor cursor, String column) {
        return cursor.isNull(index(cursor, column)) ? null : cursor.getString(index(cursor, column));
    }

    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
