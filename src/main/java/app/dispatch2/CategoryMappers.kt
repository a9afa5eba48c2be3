package app.dispatch2

import api.response.mapper.CategoryRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse
import io.reactivex.functions.Function

/** The kept booth categories, as the category observer reads them. */
object CategoryCacheMapper : Function<ExhibitorCategoryListResponse, CategoryRepository.Result> {
    override fun apply(categories: ExhibitorCategoryListResponse): CategoryRepository.Result = CategoryRepository.Result.Data(categories)
}

/** A failed read of the kept categories. */
object CategoryCacheErrorMapper : Function<Throwable, CategoryRepository.Result> {
    override fun apply(throwable: Throwable): CategoryRepository.Result = CategoryRepository.Result.Failure(throwable)
}

/** The fetched booth categories, as the category observer reads them. */
object CategoryResponseMapper : Function<CommonResponse<ExhibitorCategoryListResponse>, CategoryRepository.Result> {
    override fun apply(response: CommonResponse<ExhibitorCategoryListResponse>): CategoryRepository.Result =
        CategoryRepository.Result.Response(response)
}

/** A failed fetch of the categories. */
object CategoryErrorMapper : Function<Throwable, CategoryRepository.Result> {
    override fun apply(throwable: Throwable): CategoryRepository.Result = CategoryRepository.Result.Failure(throwable)
}
