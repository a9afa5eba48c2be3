/*
 * Backs TagDao with two tables reached through CacheRows, one for tags and one for categories,
 * each with insert, newest and clear. The two sets are independent: clearTags empties only
 * exhibitorTag and leaves categories cached, and clearCategories does the reverse. Reads pass the
 * response class so CacheRows can rebuild the right type from the row.
 */
package db;

import androidx.room.RoomDatabase;

import com.torritra.models.dorteRex.ExhibitorCategoryListResponse;
import com.torritra.models.dorteRex.ExhibitorTagListResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The TagDao that AppDatabase_Impl creates: the exhibitorTag and exhibitorCategory tables.
 */
public final class TagDaoImpl implements TagDao {
    private final RoomDatabase database;

    public TagDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> saveTagList(ExhibitorTagListResponse tags) {
        return CacheRows.insert(database, "exhibitorTag", tags);
    }

    @Override
    public Maybe<ExhibitorTagListResponse> getTags() {
        return CacheRows.newest(database, "exhibitorTag", ExhibitorTagListResponse.class);
    }

    @Override
    public Single<Integer> clearTags() {
        return CacheRows.clear(database, "exhibitorTag");
    }

    @Override
    public Maybe<Long> saveCategoryList(ExhibitorCategoryListResponse categories) {
        return CacheRows.insert(database, "exhibitorCategory", categories);
    }

    @Override
    public Maybe<ExhibitorCategoryListResponse> getCategories() {
        return CacheRows.newest(database, "exhibitorCategory", ExhibitorCategoryListResponse.class);
    }

    @Override
    public Single<Integer> clearCategories() {
        return CacheRows.clear(database, "exhibitorCategory");
    }
}
