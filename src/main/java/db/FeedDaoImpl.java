/*
 * Serves cached feed posts by passing the feedsItem table and the FeedsItem class to CacheRows.all
 * on each feeds() call.
 */
package db;

import androidx.room.RoomDatabase;

import com.torritra.models.feeds.FeedsItem;

import io.reactivex.Maybe;

import java.util.List;

/**
 * The FeedDao that AppDatabase_Impl creates: the feedsItem table.
 */
public final class FeedDaoImpl implements FeedDao {
    private final RoomDatabase database;

    public FeedDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<List<FeedsItem>> feeds() {
        return CacheRows.all(database, "feedsItem", FeedsItem.class);
    }
}
