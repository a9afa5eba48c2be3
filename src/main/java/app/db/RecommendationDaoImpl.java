/*
 * Caches one recommendation response in the Recommendation table through Room and reads it back.
 * Writing binds the id, green-dot flag and the item list as JSON into an insert-or-replace
 * statement. Reading takes the row with the highest rowid and rebuilds the response through
 * readRow. Both operations are deferred in RxJava sources, so no database work happens until
 * subscription.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.people.RecommendationItem;
import com.torritra.models.people.RecommendationResponse;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Recommendation table, read when the people list is opened offline.
 */
public final class RecommendationDaoImpl implements RecommendationDao {
    private final RoomDatabase database;

    public RecommendationDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Observable<RecommendationResponse> getRecommendations() {
        // A null return from call makes the Maybe complete empty, so on an empty table the
        // observable completes without emitting.
        return Maybe.fromCallable(new Callable<RecommendationResponse>() {
            @Override
            public RecommendationResponse call() {
                // Ordering by rowid descending with LIMIT 1 returns at most one response, the
                // highest-rowid row, even when the table holds several.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Recommendation` ORDER BY rowid DESC LIMIT 1", 0);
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

    @Override
    public Maybe<Long> cacheRecommendations(final RecommendationResponse response) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                final SupportSQLiteStatement statement = database.compileStatement(
                        "INSERT OR REPLACE INTO `Recommendation` (`id`,`showGreenDot`,`recommendation`) VALUES (?,?,?)");
                // Each nullable field is bound as SQL NULL when absent, which avoids the unboxing
                // failure bindLong would hit on a null id.
                if (response.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, response.getId());
                }
                if (response.getShowGreenDot() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, response.getShowGreenDot());
                }
                // The item list is stored as a single JSON text column; readRow parses it back
                // with a matching TypeToken.
                final String recommendation = JsonHelper.toJson(response.getRecommendation());
                if (recommendation == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, recommendation);
                }
                // If executeInsert throws, setTransactionSuccessful is skipped and endTransaction
                // in finally rolls the insert back.
                database.beginTransaction();
                try {
                    final long rowId = statement.executeInsert();
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                    // The statement is closed only after the transaction ends, and a close failure
                    // is ignored so it cannot replace the returned row id or an earlier exception.
                    try {
                        statement.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Reads columns by name rather than position; a NULL cell becomes a null field of the
     * response.
     */
    private static RecommendationResponse readRow(Cursor cursor) {
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final String _tmp2 = cursor.isNull(index(cursor, "showGreenDot")) ? null : cursor.getString(index(cursor, "showGreenDot"));
        final List<RecommendationItem> _tmp3 = (List<RecommendationItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "recommendation")) ? null : cursor.getString(index(cursor, "recommendation")), new TypeToken<List<RecommendationItem>>() {}.getType());
        final RecommendationResponse _tmp4 = new RecommendationResponse(_tmp1, _tmp2, _tmp3);
        return _tmp4;
    }

    /**
     * Throws when the cursor lacks the column instead of returning -1.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
