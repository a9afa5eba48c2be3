/*
 * Reads and clears the cached leaderboard point rules in the Leaderboardpoint table. The count and
 * latest-row queries are built inside RxJava fromCallable, so the SQL runs only on subscription.
 * Each query closes its cursor and releases its pooled query in a finally block. readRow maps one
 * cursor row to a LeaderBoardPointsResponse, and deletePoints forwards to CacheRows.clear.
 */
package db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.torritra.models.leaderboard.LeaderBoardPointsResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * DAO for the Leaderboardpoint table. getTotalPoints counts the stored rows.
 */
public final class LeaderBoardPointDaoImpl implements LeaderBoardPointLocal {
    private final RoomDatabase database;

    public LeaderBoardPointDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Single<Integer> getTotalPoints() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `Leaderboardpoint`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The count is read as 0 when the cursor has no row or the value is NULL, so
                    // the Single never receives null, which it would treat as an error.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<LeaderBoardPointsResponse> observePoints() {
        return Maybe.fromCallable(new Callable<LeaderBoardPointsResponse>() {
            @Override
            public LeaderBoardPointsResponse call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Leaderboardpoint` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Reads the row with the highest rowid. An empty table returns null, which
                    // Maybe.fromCallable turns into an empty completion rather than an error.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    private static LeaderBoardPointsResponse readRow(Cursor cursor) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null instead of
        // getInt's 0. A column name missing from the result makes getColumnIndexOrThrow throw.
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final String _tmp2 = cursor.isNull(index(cursor, "rule")) ? null : cursor.getString(index(cursor, "rule"));
        final String _tmp3 = cursor.isNull(index(cursor, "score")) ? null : cursor.getString(index(cursor, "score"));
        // Arguments are positional: id, rule, score.
        final LeaderBoardPointsResponse _tmp4 = new LeaderBoardPointsResponse(_tmp1, _tmp2, _tmp3);
        return _tmp4;
    }

    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    @Override
    public Single<Integer> deletePoints() {
        return CacheRows.clear(database, "Leaderboardpoint");
    }
}
