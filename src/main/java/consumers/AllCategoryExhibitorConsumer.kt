package consumers

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import io.reactivex.functions.Consumer

/** The search screen's all-category booth search: each answer goes to the view model's all-category results. */
class AllCategoryExhibitorConsumer(private val viewModel: ExhibitorListViewModel) : Consumer<CommonResponse<ExhibitorListResponse>> {
    override fun accept(response: CommonResponse<ExhibitorListResponse>) {
        viewModel.exhibitors.value = response
    }
}
