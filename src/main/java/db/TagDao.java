package db;

import com.torritra.models.dorteRex.ExhibitorCategoryListResponse;
import com.torritra.models.dorteRex.ExhibitorTagListResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Cached booth classifications of the expo hall: tags (table exhibitorTag) and categories
 * (exhibitorCategory).
 */
public interface TagDao {
    Maybe<Long> saveTagList(ExhibitorTagListResponse tags);

    Maybe<ExhibitorTagListResponse> getTags();

    Single<Integer> clearTags();

    Maybe<Long> saveCategoryList(ExhibitorCategoryListResponse categories);

    Maybe<ExhibitorCategoryListResponse> getCategories();

    Single<Integer> clearCategories();
}
