/*
 * Lets the user pick a profile cover from a two-column grid. Creating the view registers two
 * observers on the view model, one for the cover list and one for the profile update, then asks
 * for the covers. Tapping a cover or uploading an image sets coverName and templateType and
 * re-marks the grid. Save sends those two values as the profile's cover. Both observers are handed
 * this sheet, which exposes coverImages, progressListener and setButtonLoading to them.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.lounge2.CoverImageAdapter
import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.image.UrlListsItem
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.viewmodels.user.ProfileSettingViewModel
import databinding.EditCoverImageSheetBinding

/**
 * Picks the profile's cover: the event's cover images are listed (the current one, [coverName]
 * of [templateType], preselected); save stores the picked one on the profile and tells
 * [coverImageListener].
 */
class EditCoverImageSheet(var coverName: String?, var templateType: String?) : BaseBottomSheetDialogFragment() {

    companion object {
        val TAG: String = EditCoverImageSheet::class.java.simpleName
    }

    /** Told the cover the profile now has. */
    interface CoverImageUpdateListener {
        fun onCoverImageUpdated(coverImage: CoverImage)
    }

    lateinit var layoutBottomSheetBinding: EditCoverImageSheetBinding
    val coverImages = ArrayList<CoverImage>()
    var coverImageListener: CoverImageUpdateListener? = null
    /**
     * The view model comes from viewModels(), so it is scoped to this sheet and created by the
     * factory of the Hilt base class.
     */
    private val profileSettingViewModel: ProfileSettingViewModel by viewModels()

    /** The listener under the name the save observer reads it by. */
    val progressListener get() = coverImageListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = EditCoverImageSheetBinding.inflate(inflater, container, false)
        // The first lambda receives the tapped cover; the second is left empty.
        val adapter = CoverImageAdapter(coverImages, requireActivity(), requireContext(), { cover ->
            coverName = cover.name
            templateType = cover.isTemplateType
            selectCurrent()
        }, {})
        layoutBottomSheetBinding.rvCoverImages.layoutManager = GridLayoutManager(requireContext(), 2)
        layoutBottomSheetBinding.rvCoverImages.adapter = adapter
        layoutBottomSheetBinding.btnSave.setOnClickListener { save() }
        profileSettingViewModel.coverImages.observe(this, ResponseObserver3(this))
        profileSettingViewModel.updateResponse.observe(this, ResponseObserver2(this))
        // The cover list is requested with a null payload.
        profileSettingViewModel.fetchCoverImages(Request(Payload(null)))
        return layoutBottomSheetBinding.root
    }

    /** Marks the cover named coverName in the list. */
    private fun selectCurrent() {
        val adapter = layoutBottomSheetBinding.rvCoverImages.adapter as CoverImageAdapter
        // indexOfFirst gives -1 when no listed cover has that name, for example before the list
        // arrives or after a custom upload. In that case selectedPosition is -1.
        adapter.selectedPosition = coverImages.indexOfFirst { it.name == coverName }
        // The whole grid is redrawn because both the old and the new marked rows can change.
        adapter.notifyDataSetChanged()
    }

    private fun save() {
        // The button stays disabled until setButtonLoading is called again with false, so repeated
        // taps don't send more update requests.
        setButtonLoading(layoutBottomSheetBinding.btnSave, true)
        profileSettingViewModel.updateProfile(
            Request(Payload(ProfileUpdateRequest(coverImage = coverName, coverImageType = templateType)))
        )
    }

    fun setButtonLoading(button: ProgressButton, isLoading: Boolean) {
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
    }

    /** An image the user uploaded becomes the picked, custom cover. */
    fun setCoverImage(urlData: UrlListsItem) {
        coverName = urlData.fileName
        // CUSTOM marks an uploaded image as opposed to a listed template. If the uploaded file
        // name matches no listed cover, selectCurrent leaves no row marked.
        templateType = "CUSTOM"
        selectCurrent()
    }
}
