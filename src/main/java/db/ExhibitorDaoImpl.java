/*
 * Implements ExhibitorDao by forwarding each call to a CacheRows helper, passing the shared
 * RoomDatabase and a table name. Writes go to CacheRows.insert, keyless reads to CacheRows.newest,
 * the profile lookup to CacheRows.find and clears to CacheRows.clear, with the response class
 * added for every read. Each response type is paired with one table name, so a getter is given the
 * same table name as the write method for that type. The class keeps no state apart from the
 * database.
 */
package db;

import androidx.room.RoomDatabase;

import com.torritra.models.dorteRex.ExhibitorBookmarkResponse;
import com.torritra.models.dorteRex.ExhibitorDetailResponse;
import com.torritra.models.dorteRex.ExhibitorListResponse;
import com.torritra.models.dorteRex.ExhibitorRatingResponse;
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse;
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The expo booth tables: exhibitorList, exhibitorDetails, exhibitorTeamMember, exhibitorRating,
 * exhibitorAddBookmark and exhibitorRemoveBookmark.
 */
public final class ExhibitorDaoImpl implements ExhibitorDao {
    /**
     * Handed unchanged to every CacheRows call in this class.
     */
    private final RoomDatabase database;

    public ExhibitorDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> cacheExhibitors(ExhibitorListResponse exhibitors) {
        return CacheRows.insert(database, "exhibitorList", exhibitors);
    }

    @Override
    public Maybe<ExhibitorListResponse> getExhibitors() {
        return CacheRows.newest(database, "exhibitorList", ExhibitorListResponse.class);
    }

    @Override
    public Maybe<Long> cacheExhibitorProfile(ExhibitorDetailResponse profile) {
        return CacheRows.insert(database, "exhibitorDetails", profile);
    }

    @Override
    public Maybe<ExhibitorDetailResponse> getExhibitorProfile(String exhibitorId) {
        // Unlike the other reads, this passes a column name, id, and exhibitorId as the value to
        // match within exhibitorDetails.
        return CacheRows.find(database, "exhibitorDetails", "id", exhibitorId, ExhibitorDetailResponse.class);
    }

    @Override
    public Single<Integer> clearExhibitorProfiles() {
        // Targets exhibitorDetails, the same table name that cacheExhibitorProfile and
        // getExhibitorProfile pass.
        return CacheRows.clear(database, "exhibitorDetails");
    }

    @Override
    public Maybe<Long> cacheTeamMembers(ExhibitorTeamMemberResponse members) {
        return CacheRows.insert(database, "exhibitorTeamMember", members);
    }

    @Override
    public Maybe<ExhibitorTeamMemberResponse> getTeamMembers() {
        return CacheRows.newest(database, "exhibitorTeamMember", ExhibitorTeamMemberResponse.class);
    }

    @Override
    public Single<Integer> clearTeamMembers() {
        return CacheRows.clear(database, "exhibitorTeamMember");
    }

    @Override
    public Maybe<Long> cacheRating(ExhibitorRatingResponse rating) {
        return CacheRows.insert(database, "exhibitorRating", rating);
    }

    @Override
    public Maybe<ExhibitorRatingResponse> getRating() {
        return CacheRows.newest(database, "exhibitorRating", ExhibitorRatingResponse.class);
    }

    @Override
    public Single<Integer> clearRatings() {
        return CacheRows.clear(database, "exhibitorRating");
    }

    @Override
    public Maybe<Long> saveBookmark(ExhibitorBookmarkResponse bookmark) {
        // Added and removed bookmarks are given separate table names, exhibitorAddBookmark and
        // exhibitorRemoveBookmark, and each of them has its own getter for its own type.
        return CacheRows.insert(database, "exhibitorAddBookmark", bookmark);
    }

    @Override
    public Maybe<ExhibitorBookmarkResponse> getBookmark() {
        return CacheRows.newest(database, "exhibitorAddBookmark", ExhibitorBookmarkResponse.class);
    }

    @Override
    public Maybe<Long> saveRemovedBookmark(ExhibitorRemoveBookmarkResponse bookmark) {
        return CacheRows.insert(database, "exhibitorRemoveBookmark", bookmark);
    }

    @Override
    public Maybe<ExhibitorRemoveBookmarkResponse> getRemovedBookmark() {
        return CacheRows.newest(database, "exhibitorRemoveBookmark", ExhibitorRemoveBookmarkResponse.class);
    }

    @Override
    public Single<Integer> clearRemovedBookmarks() {
        return CacheRows.clear(database, "exhibitorRemoveBookmark");
    }
}
