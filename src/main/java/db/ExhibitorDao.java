/*
 * Declares the exhibitor cache operations as RxJava sources: each cache or save method takes a
 * response object and yields a Maybe<Long>, each getter yields a Maybe of the matching response
 * type, and each clear method yields a Single<Integer>. Nothing runs until a caller subscribes to
 * the returned source.
 */
package db;

import com.torritra.models.dorteRex.ExhibitorBookmarkResponse;
import com.torritra.models.dorteRex.ExhibitorDetailResponse;
import com.torritra.models.dorteRex.ExhibitorListResponse;
import com.torritra.models.dorteRex.ExhibitorRatingResponse;
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse;
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Cached expo booths: the booth list (table exhibitorList), a booth's profile (exhibitorDetails),
 * its team (exhibitorTeamMember), the visitor's rating (exhibitorRating) and bookmarks
 * (exhibitorAddBookmark, exhibitorRemoveBookmark).
 */
public interface ExhibitorDao {
    Maybe<Long> cacheExhibitors(ExhibitorListResponse exhibitors);

    Maybe<ExhibitorListResponse> getExhibitors();

    Maybe<Long> cacheExhibitorProfile(ExhibitorDetailResponse profile);

    /**
     * The one lookup here that takes a key; every other getter takes no argument.
     */
    Maybe<ExhibitorDetailResponse> getExhibitorProfile(String exhibitorId);

    Single<Integer> clearExhibitorProfiles();

    Maybe<Long> cacheTeamMembers(ExhibitorTeamMemberResponse members);

    Maybe<ExhibitorTeamMemberResponse> getTeamMembers();

    Single<Integer> clearTeamMembers();

    Maybe<Long> cacheRating(ExhibitorRatingResponse rating);

    Maybe<ExhibitorRatingResponse> getRating();

    Single<Integer> clearRatings();

    Maybe<Long> saveBookmark(ExhibitorBookmarkResponse bookmark);

    Maybe<ExhibitorBookmarkResponse> getBookmark();

    Maybe<Long> saveRemovedBookmark(ExhibitorRemoveBookmarkResponse bookmark);

    Maybe<ExhibitorRemoveBookmarkResponse> getRemovedBookmark();

    Single<Integer> clearRemovedBookmarks();
}
