/*
 * Caches leaderboard responses in the Leaderboard table and reads the latest one back. The nested
 * CurrentUser, its User and that user's ProfilePictures are flattened into prefixed columns. The
 * two user lists are stored as JSON text through JsonHelper. insertionAdapter writes a response
 * inside the transaction that getRank opens, observeLeaderBoard reads the highest-rowid row and
 * readRow rebuilds the object graph, while getCount and deleteAll count and clear the rows. Every
 * database call is wrapped in an RxJava fromCallable, so nothing runs until a subscriber
 * subscribes.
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
import com.torritra.models.leaderboard.CurrentUser;
import com.torritra.models.leaderboard.LeaderBoardResponse;
import com.torritra.models.leaderboard.LeaderBoardUsersItem;
import com.torritra.models.leaderboard.ProfilePictures;
import com.torritra.models.leaderboard.TopLeaderBoardUsers;
import com.torritra.models.leaderboard.User;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Leaderboard table. getRank stores a response and returns its row id.
 */
public final class LeaderboardDaoImpl implements LeaderboardDao {
    /**
     * Shared by the insertion adapter, the queries and CacheRows.clear.
     */
    private final RoomDatabase database;
    /**
     * Holds the INSERT statement; it is used only inside getRank's transaction.
     */
    private final EntityInsertionAdapter<LeaderBoardResponse> insertionAdapter;

    public LeaderboardDaoImpl(RoomDatabase database) {
        this.database = database;
        // EntityInsertionAdapter gets its SQL from createQuery and fills the placeholders through
        // bind on each insert.
        this.insertionAdapter = new EntityInsertionAdapter<LeaderBoardResponse>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key replace it
                // instead of failing. Placeholder positions follow this column list: 1 id, 2
                // leaderBoardUsers, 3 totalPages, 4 total, 5 currentPage, 6 topLeaderBoardUsers, 7
                // score, 8 currentUserid, 9 rank, 10 to 15 the user's first name, last name,
                // designation, organisation name, dominant colour and userId, 16 thumb and 17
                // orignal.
                return "INSERT OR REPLACE INTO `Leaderboard` (`id`,`leaderBoardUsers`,`totalPages`,`total`,`currentPage`,`topLeaderBoardUsers`,`currentUsercurrentUserScore`,`currentUserid`,`currentUsercurrentUserRank`,`currentUseruserfirstName`,`currentUseruserlastName`,`currentUseruserdesignation`,`currentUseruserorganisationName`,`currentUseruserdominantColor`,`currentUseruseruserId`,`currentUseruserprofilePicturesthumb`,`currentUseruserprofilePicturesorignal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // bind does not run in column order, but each call names its placeholder index. Only
            // those index numbers must stay in step with createQuery, so changing the column list
            // means renumbering here and updating the column names in readRow.
            @Override
            public void bind(SupportSQLiteStatement statement, LeaderBoardResponse value) {
                final Integer _tmpId = value.getId();
                // A null id is stored as NULL rather than 0.
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
                final CurrentUser _tmpCurrentUser6 = value.getCurrentUser();
                // A null CurrentUser binds NULL to all eleven of its columns, 7 to 17, in the else
                // branch below, so every placeholder gets a value on each path.
                if (_tmpCurrentUser6 != null) {
                    final String _tmpCurrentUsercurrentUserScore = _tmpCurrentUser6.getCurrentUserScore();
                    if (_tmpCurrentUsercurrentUserScore == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmpCurrentUsercurrentUserScore);
                    }
                    final Boolean _tmpCurrentUserid = _tmpCurrentUser6.getId();
                    if (_tmpCurrentUserid == null) {
                        statement.bindNull(8);
                    } else {
                        // The Boolean is stored as an integer: true becomes 1 and false becomes 0.
                        statement.bindLong(8, _tmpCurrentUserid ? 1 : 0);
                    }
                    final User _tmpUser20 = _tmpCurrentUser6.getUser();
                    // When User is null, the else branch binds NULL to its eight columns, 10 to
                    // 17.
                    if (_tmpUser20 != null) {
                        final String _tmpCurrentUseruserfirstName = _tmpUser20.getFirstName();
                        if (_tmpCurrentUseruserfirstName == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, _tmpCurrentUseruserfirstName);
                        }
                        final String _tmpCurrentUseruserlastName = _tmpUser20.getLastName();
                        if (_tmpCurrentUseruserlastName == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, _tmpCurrentUseruserlastName);
                        }
                        final ProfilePictures _tmpProfilePictures34 = _tmpUser20.getProfilePictures();
                        // Without ProfilePictures, both picture columns, 16 and 17, are bound
                        // NULL.
                        if (_tmpProfilePictures34 != null) {
                            final String _tmpCurrentUseruserprofilePicturesthumb = _tmpProfilePictures34.getThumb();
                            if (_tmpCurrentUseruserprofilePicturesthumb == null) {
                                statement.bindNull(16);
                            } else {
                                statement.bindString(16, _tmpCurrentUseruserprofilePicturesthumb);
                            }
                            final String _tmpCurrentUseruserprofilePicturesorignal = _tmpProfilePictures34.getOrignal();
                            if (_tmpCurrentUseruserprofilePicturesorignal == null) {
                                statement.bindNull(17);
                            } else {
                                statement.bindString(17, _tmpCurrentUseruserprofilePicturesorignal);
                            }
                        } else {
                            statement.bindNull(16);
                            statement.bindNull(17);
                        }
                        final String _tmpCurrentUseruserdesignation = _tmpUser20.getDesignation();
                        if (_tmpCurrentUseruserdesignation == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, _tmpCurrentUseruserdesignation);
                        }
                        final String _tmpCurrentUseruserorganisationName = _tmpUser20.getOrganisationName();
                        if (_tmpCurrentUseruserorganisationName == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, _tmpCurrentUseruserorganisationName);
                        }
                        // The getter is called twice here, once to test for null and once to bind.
                        if (_tmpUser20.getDominantColor() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, _tmpUser20.getDominantColor());
                        }
                        final String _tmpCurrentUseruseruserId = _tmpUser20.getUserId();
                        if (_tmpCurrentUseruseruserId == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, _tmpCurrentUseruseruserId);
                        }
                    } else {
                        statement.bindNull(10);
                        statement.bindNull(11);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(12);
                        statement.bindNull(13);
                        statement.bindNull(14);
                        statement.bindNull(15);
                    }
                    // Rank goes to placeholder 9 even though it is bound after the user columns;
                    // the position comes from the index, not the order of the calls.
                    final String _tmpCurrentUsercurrentUserRank = _tmpCurrentUser6.getCurrentUserRank();
                    if (_tmpCurrentUsercurrentUserRank == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpCurrentUsercurrentUserRank);
                    }
                } else {
                    // These eleven NULLs cover score, id, rank and every user and picture column.
                    // A response without a current user is written as an all-NULL block, which
                    // readRow reads back as a null CurrentUser.
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(9);
                }
                // If JsonHelper.toJson returns null, column 2 is bound NULL. Otherwise the list is
                // stored as that text, which readRow parses back with a TypeToken.
                final String _tmpLeaderBoardUsers = JsonHelper.toJson(value.getLeaderBoardUsers());
                if (_tmpLeaderBoardUsers == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpLeaderBoardUsers);
                }
                final Integer _tmpTotalPages = value.getTotalPages();
                if (_tmpTotalPages == null) {
                    statement.bindNull(3);
                } else {
                    // bindLong widens the Integer, and readRow narrows it again with getInt.
                    statement.bindLong(3, _tmpTotalPages);
                }
                final Integer _tmpTotal = value.getTotal();
                if (_tmpTotal == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpTotal);
                }
                final Integer _tmpCurrentPage = value.getCurrentPage();
                if (_tmpCurrentPage == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpCurrentPage);
                }
                // Same JSON handling as leaderBoardUsers, written to column 6.
                final String _tmpTopLeaderBoardUsers = JsonHelper.toJson(value.getTopLeaderBoardUsers());
                if (_tmpTopLeaderBoardUsers == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpTopLeaderBoardUsers);
                }
            }
        };
    }

    @Override
    public Single<Integer> getCount() {
        // Deferred: the count query runs on the subscribing thread at subscription time.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // acquire takes a pooled query with zero bind arguments, and release in the
                // finally block returns it to the pool.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `Leaderboard`", 0);
                // false tells DBUtil not to copy the cursor, and null means no cancellation
                // signal.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Falls back to 0 when there is no row or the count is NULL, because a Single
                    // cannot emit null.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<Long> getRank(final LeaderBoardResponse value) {
        // The insert is wrapped in Maybe.fromCallable, so it runs only on subscription, and a
        // thrown exception reaches the subscriber as an error.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // beginTransaction, setTransactionSuccessful and endTransaction must keep this
                // order. endTransaction commits only if setTransactionSuccessful ran, so an
                // exception from the insert skips that call and the transaction rolls back.
                database.beginTransaction();
                try {
                    // Returns the SQLite rowid of the new row; with INSERT OR REPLACE, a clashing
                    // row is removed first.
                    final long rowId = insertionAdapter.insertAndReturnId(value);
                    database.setTransactionSuccessful();
                    // The boxed rowid is never null, so the Maybe either succeeds with a value or
                    // fails with an error; it never completes empty.
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<LeaderBoardResponse> observeLeaderBoard() {
        return Maybe.fromCallable(new Callable<LeaderBoardResponse>() {
            @Override
            public LeaderBoardResponse call() {
                // Only the row with the highest rowid is read, so older rows are not returned here
                // even though getCount still counts them.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Leaderboard` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An empty table yields null, which Maybe.fromCallable turns into an empty
                    // completion rather than an error.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    /**
     * Rebuilds the response from the current cursor row by column name, from the inside out:
     * picture columns into ProfilePictures, user columns into User, then CurrentUser, then the
     * response itself.
     */
    private static LeaderBoardResponse readRow(Cursor cursor) {
        // index looks up each column by name every time it is used, and getColumnIndexOrThrow
        // throws if a name no longer matches the result.
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        final CurrentUser _tmp18;
        // A CurrentUser is built only if at least one of its eleven columns is non-NULL. For
        // example, a response written with a CurrentUser whose fields were all null comes back
        // with currentUser null, not an empty object.
        if (!(cursor.isNull(index(cursor, "currentUsercurrentUserScore")) && cursor.isNull(index(cursor, "currentUserid")) && cursor.isNull(index(cursor, "currentUseruserfirstName")) && cursor.isNull(index(cursor, "currentUseruserlastName")) && cursor.isNull(index(cursor, "currentUseruserprofilePicturesthumb")) && cursor.isNull(index(cursor, "currentUseruserprofilePicturesorignal")) && cursor.isNull(index(cursor, "currentUseruserdesignation")) && cursor.isNull(index(cursor, "currentUseruserorganisationName")) && cursor.isNull(index(cursor, "currentUseruserdominantColor")) && cursor.isNull(index(cursor, "currentUseruseruserId")) && cursor.isNull(index(cursor, "currentUsercurrentUserRank")))) {
            final String _tmp2 = cursor.isNull(index(cursor, "currentUsercurrentUserScore")) ? null : cursor.getString(index(cursor, "currentUsercurrentUserScore"));
            // Any nonzero integer reads as true, so 1 becomes true and 0 becomes false; NULL stays
            // null.
            final Boolean _tmp3 = cursor.isNull(index(cursor, "currentUserid")) ? null : Boolean.valueOf(cursor.getInt(index(cursor, "currentUserid")) != 0);
            final User _tmp15;
            // The same rule applies to User over its eight columns. For example, a score of 12
            // with every user column NULL gives a CurrentUser whose user is null.
            if (!(cursor.isNull(index(cursor, "currentUseruserfirstName")) && cursor.isNull(index(cursor, "currentUseruserlastName")) && cursor.isNull(index(cursor, "currentUseruserprofilePicturesthumb")) && cursor.isNull(index(cursor, "currentUseruserprofilePicturesorignal")) && cursor.isNull(index(cursor, "currentUseruserdesignation")) && cursor.isNull(index(cursor, "currentUseruserorganisationName")) && cursor.isNull(index(cursor, "currentUseruserdominantColor")) && cursor.isNull(index(cursor, "currentUseruseruserId")))) {
                final String _tmp4 = cursor.isNull(index(cursor, "currentUseruserfirstName")) ? null : cursor.getString(index(cursor, "currentUseruserfirstName"));
                final String _tmp5 = cursor.isNull(index(cursor, "currentUseruserlastName")) ? null : cursor.getString(index(cursor, "currentUseruserlastName"));
                final ProfilePictures _tmp9;
                // ProfilePictures is null only when both thumb and orignal are NULL. One non-NULL
                // column is enough to build it, with the other field left null.
                if (!(cursor.isNull(index(cursor, "currentUseruserprofilePicturesthumb")) && cursor.isNull(index(cursor, "currentUseruserprofilePicturesorignal")))) {
                    final String _tmp6 = cursor.isNull(index(cursor, "currentUseruserprofilePicturesthumb")) ? null : cursor.getString(index(cursor, "currentUseruserprofilePicturesthumb"));
                    final String _tmp7 = cursor.isNull(index(cursor, "currentUseruserprofilePicturesorignal")) ? null : cursor.getString(index(cursor, "currentUseruserprofilePicturesorignal"));
                    final ProfilePictures _tmp8 = new ProfilePictures(_tmp6, _tmp7);
                    _tmp9 = _tmp8;
                } else {
                    _tmp9 = null;
                }
                final String _tmp10 = cursor.isNull(index(cursor, "currentUseruserdesignation")) ? null : cursor.getString(index(cursor, "currentUseruserdesignation"));
                final String _tmp11 = cursor.isNull(index(cursor, "currentUseruserorganisationName")) ? null : cursor.getString(index(cursor, "currentUseruserorganisationName"));
                final String _tmp12 = cursor.isNull(index(cursor, "currentUseruserdominantColor")) ? null : cursor.getString(index(cursor, "currentUseruserdominantColor"));
                final String _tmp13 = cursor.isNull(index(cursor, "currentUseruseruserId")) ? null : cursor.getString(index(cursor, "currentUseruseruserId"));
                // Arguments are positional, so this order has to follow the User constructor:
                // first name, last name, pictures, designation, organisation name, dominant
                // colour, userId.
                final User _tmp14 = new User(_tmp4, _tmp5, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13);
                _tmp15 = _tmp14;
            } else {
                _tmp15 = null;
            }
            final String _tmp16 = cursor.isNull(index(cursor, "currentUsercurrentUserRank")) ? null : cursor.getString(index(cursor, "currentUsercurrentUserRank"));
            // Also positional: score, id, user, rank.
            final CurrentUser _tmp17 = new CurrentUser(_tmp2, _tmp3, _tmp15, _tmp16);
            _tmp18 = _tmp17;
        } else {
            _tmp18 = null;
        }
        // A NULL column passes null to JsonHelper.fromJson. The TypeToken carries the generic list
        // type, which a plain class literal would lose, and the cast is unchecked.
        final List<LeaderBoardUsersItem> _tmp19 = (List<LeaderBoardUsersItem>) JsonHelper.fromJson(cursor.isNull(index(cursor, "leaderBoardUsers")) ? null : cursor.getString(index(cursor, "leaderBoardUsers")), new TypeToken<List<LeaderBoardUsersItem>>() {}.getType());
        final Integer _tmp20 = cursor.isNull(index(cursor, "totalPages")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "totalPages")));
        final Integer _tmp21 = cursor.isNull(index(cursor, "total")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "total")));
        final Integer _tmp22 = cursor.isNull(index(cursor, "currentPage")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "currentPage")));
        final List<TopLeaderBoardUsers> _tmp23 = (List<TopLeaderBoardUsers>) JsonHelper.fromJson(cursor.isNull(index(cursor, "topLeaderBoardUsers")) ? null : cursor.getString(index(cursor, "topLeaderBoardUsers")), new TypeToken<List<TopLeaderBoardUsers>>() {}.getType());
        // The constructor order differs from the column order: id, currentUser, leaderBoardUsers,
        // totalPages, total, currentPage, topLeaderBoardUsers.
        final LeaderBoardResponse _tmp24 = new LeaderBoardResponse(_tmp1, _tmp18, _tmp19, _tmp20, _tmp21, _tmp22, _tmp23);
        return _tmp24;
    }

    /**
     * Used by every column read in readRow; it repeats the name lookup on each call instead of
     * caching indices.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    @Override
    public Single<Integer> deleteAll() {
        // Clears the same Leaderboard table that getCount counts and observeLeaderBoard reads.
        return CacheRows.clear(database, "Leaderboard");
    }
}
