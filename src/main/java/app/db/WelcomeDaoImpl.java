/*
 * Records seen welcome videos in the WelcomeVideo table through Room and looks them up by video
 * id. An insertion adapter, built once in the constructor, binds id and welcomeVideoId into an
 * insert-or-replace statement and runs inside a transaction when the returned Maybe is subscribed.
 * Reads run synchronously on the caller's thread and map each matching row to a WelcomeModel
 * through readRow.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritra.models.welcomevideo.WelcomeModel;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the WelcomeVideo table: the welcome videos already seen, by video id.
 */
public final class WelcomeDaoImpl implements WelcomeDao {
    private final RoomDatabase database;
    /**
     * Reused for every insert; it compiles its statement from createQuery and fills it through
     * bind.
     */
    private final EntityInsertionAdapter<WelcomeModel> insertionAdapter;

    public WelcomeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WelcomeModel>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a model whose id already exists overwrites that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `WelcomeVideo` (`id`,`welcomeVideoId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WelcomeModel value) {
                // Null fields are bound as SQL NULL rather than being unboxed.
                final Integer _tmpId = value.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
                if (value.getWelcomeVideoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getWelcomeVideoId());
                }
            }
        };
    }

    @Override
    public List<WelcomeModel> getVideos(final String category) {
        // Room check that this blocking query is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `WelcomeVideo` WHERE `welcomeVideoId` = ?", 1);
        // A null category binds NULL, and because = NULL matches no row in SQL, the result is an
        // empty list.
        if (category == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, category);
        }
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized to the row count, so no match gives an empty list rather than
            // null.
            final List<WelcomeModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readRow(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Maybe<Long> fetchProgress(final WelcomeModel value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // If insertAndReturnId throws, endTransaction rolls back because
                // setTransactionSuccessful was skipped; otherwise its row id becomes the Maybe's
                // value.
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

    private static WelcomeModel readRow(Cursor cursor) {
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final String _tmp2 = cursor.isNull(index(cursor, "welcomeVideoId")) ? null : cursor.getString(index(cursor, "welcomeVideoId"));
        final WelcomeModel _tmp3 = new WelcomeModel(_tmp1, _tmp2);
        return _tmp3;
    }

    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
