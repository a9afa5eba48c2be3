/*
 * A fragment screen that lets the user add one video entry to a list, or edit one entry in place,
 * and then sends the whole list through the view model. Fragment arguments set the mode, the list
 * and, for edits, the index. onViewCreated styles the views, fills the fields from the chosen
 * entry and reports the screen. onClick only calls saveVideos once the link is non-empty, passes
 * isValidUrl and contains the selected type's label, ignoring case. saveVideos rebuilds the list,
 * turns every entry into a JSON array string on an ExhibitorListRequest, calls
 * fetchAnalyticsDownload and registers the two result observers once per view; onDestroyView
 * resets those guards.
 */
package weldetec

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.tortetia.ResponseObserver
import weldetec.ResponseObserver as AlertPositiveListener
import app.network.ViewFactory
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.FragmentExhibitorCentralAddVideoBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import weldetec.WeldeTecAddVideoBaseFragment as BaseFragment
import analytics.AnalyticsHelper
import com.torritra.analytics.AnalyticsEnum

/**
 * The fragment is its own click listener, but only the save button is registered with it, so
 * onClick handles just that id.
 */
class WeldeTecAddVideoFragment: BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; every later method reads it, so it must not be touched before the
     * view exists.
     */
    lateinit var binding: FragmentExhibitorCentralAddVideoBinding
    /**
     * Assigned at the start of onViewCreated, before the styling code that reads its resources.
     */
    lateinit var contextToPass: Context
    /**
     * Assigned in onViewCreated; reading activityToPass before then throws, because the field is
     * lateinit.
     */
    private lateinit var activity: Activity
    /** The name the save observer reads the activity by. */
    val activityToPass: Activity
        get() = activity
    /**
     * Guards that keep each LiveData observer registered only once per fragment view.
     */
    private var isStatusObserved = false
    private var isErrorObserved = false
    /**
     * Holds the list from the EC_PRODUCT_ITEM argument, or stays empty. This is the list
     * saveVideos changes and then sends in full.
     */
    private var productVideos = ArrayList<ProductVideoModel>()
    /**
     * Holds the entry this fragment appended in add mode, so a later save can remove that exact
     * object first. This keeps at most one added entry in productVideos.
     */
    private var newVideos = ArrayList<ProductVideoModel>()
    /**
     * Stays true when arguments are null or have no EC_VIDEO_ADD key.
     */
    private var isAddMode: Boolean = true

    /**
     * Only replaced in edit mode when EC_PRODUCT_POSITION is given. Prefill and saveVideos both
     * use it as a direct index into productVideos.
     */
    private var productPosition = DEFAULT_INDEX

    /**
     * The view model comes from viewModels(), so its owner is this fragment and not the view; its
     * LiveData is observed with viewLifecycleOwner.
     */
    private val viewModel: WeldeTecViewModel by viewModels()
    /**
     * Inflates through DataBindingUtil with a null parent and attachToRoot false, so the root's
     * layout attributes are not resolved against the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_exhibitor_central_add_video,
                null,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()
        contextToPass = requireContext()

        binding.llSaveChangesBottomView.setOnClickListener(this)
        // The rounded drawable built here is assigned to llBottom as well, so both views share the
        // same Drawable object.
        binding.rlBottomView.background = CommonUtils.instance.createRoundedBackground(
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(
                R.string.MAIN_BACKGROUND_COLOR)),
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(
                R.string.PRIMARY_FONT_COLOR), 60),
            contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
            contextToPass.resources.getDimension(R.dimen._100sdp), 0)
        binding.llBottom.background = binding.rlBottomView.background

        // Sets the counter's starting text: the current length when the field already holds text,
        // otherwise 150, the same limit applied just below. For example, "abc" shows 3. Later
        // edits are handled by CharCountWatcher.
        if (binding.etDescriptionL.length() > 0) {
            binding.tvDescriptionCharCount.text =
                (CommonUtils.instance.formatIntNumber(binding.etDescriptionL.text?.length ?: 0)
                    )
        } else {
            binding.tvDescriptionCharCount.text =
                (CommonUtils.instance.formatIntNumber(
                    150
                    )
                )
        }

        // Applies 150 as the description limit, the same number the counter shows for an empty
        // field.
        CommonUtils.instance.setMaxLength(
            binding.etDescriptionL,
            150
        )
        binding.etDescriptionL.addTextChangedListener(CharCountWatcher(this))

        // Both colour arguments are ACCENT_COLOR, so the fill and the border of the save button
        // match.
        binding.llSaveChangesBottomView.background = CommonUtils.instance.createRoundedBackground(
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(
                R.string.ACCENT_COLOR)),
            ThemeColors.resolveColorWithDefaults(requireContext(), getString(
                R.string.ACCENT_COLOR)), 0,
            contextToPass.resources.getDimension(R.dimen._500sdp), 0
        )

        // The order here sets the positions: 0 YOUTUBE_PLACEHOLDER, 1 VIMEO, 2 YOUKU. The
        // setSelection calls below depend on these indices, and onClick compares the selected
        // item's text against the same labels.
        val spinnerList = ArrayList<String>()
        spinnerList.run {
            add(resources.getString(R.string.YOUTUBE_PLACEHOLDER))
            add(resources.getString(R.string.VIMEO))
            add(resources.getString(R.string.YOUKU))
        }

        val spinnerAdapter =
            ArrayAdapter(
                contextToPass,
                R.layout.spinner_list_item,
                R.id.tvSpinnerItem,
                spinnerList
            )
        binding.spinnerVideoType.adapter = spinnerAdapter

        // With null arguments the screen stays in add mode with an empty list, and trackScreen is
        // never called.
        if (arguments != null) {

            if (arguments?.containsKey("EC_VIDEO_ADD")!!) {
                isAddMode = arguments?.getBoolean("EC_VIDEO_ADD")!!
            }
            if (arguments?.containsKey("EC_PRODUCT_ITEM")!!) {
                // The stored value must be an ArrayList for this cast to succeed; the element type
                // is not checked at this point.
                productVideos =
                    arguments?.getSerializable("EC_PRODUCT_ITEM") as ArrayList<ProductVideoModel>
            }

            if (!isAddMode) {
                if (arguments?.containsKey("EC_PRODUCT_POSITION")!!) {
                    productPosition = arguments?.getInt("EC_PRODUCT_POSITION")!!

                    // Prefill runs only for a non-empty list, and productPosition must then be a
                    // valid index into it or the lookups below throw.
                    if (productVideos.isNotEmpty()) {
                        if (productVideos[productPosition].caption != null && productVideos[productPosition].caption!!.isNotEmpty()) {
                            binding.etDescriptionL.setText(productVideos[productPosition].caption)
                        }
                        if (productVideos[productPosition].link != null && productVideos[productPosition].link!!.isNotEmpty()) {
                            binding.etUrl.setText(productVideos[productPosition].link)
                        }

                        // The stored type is compared by exact, case-sensitive equals against the
                        // spinner labels. A type that matches none of them leaves the spinner
                        // where it is.
                        if (productVideos[productPosition].type.equals(
                                requireContext().getString(
                                    R.string.YOUTUBE_PLACEHOLDER
                                )
                            )
                        ) {
                            binding.spinnerVideoType.setSelection(0)
                        } else if (productVideos[productPosition].type.equals(
                                requireContext().getString(
                                    R.string.VIMEO
                                )
                            )
                        ) {
                            binding.spinnerVideoType.setSelection(1)
                        } else if (productVideos[productPosition].type.equals(
                                requireContext().getString(
                                    R.string.YOUKU
                                )
                            )
                        ) {
                            binding.spinnerVideoType.setSelection(2)
                        }
                    }
                }
            }

            // The screen name depends on the mode, so add and edit visits are recorded under
            // different names.
            if (isAddMode) {
                trackScreen("Ec Video Add")
            } else {
                trackScreen("Ec Video Edit")
            }
        }
    }


    /**
     * The checks run in order: an empty link shows ENTER_LINK, a link that fails isValidUrl shows
     * PLEASE_ENTER_VALID_LINK, and a valid link is then checked against the selected type. For
     * example, with VIMEO selected, a valid URL that does not contain the VIMEO label text shows
     * VIMEO_LINK and nothing is saved.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llSaveChangesBottomView -> when {
                binding.etUrl.text.isEmpty() -> {
                    CommonUtils.instance.showToast(
                        requireActivity(),
                        requireContext().getString(R.string.ENTER_LINK),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
                CommonUtils.instance.isValidUrl(binding.etUrl.text.toString()) -> {
                    if (binding.spinnerVideoType.selectedItem.toString()
                            .equals(resources.getString(R.string.YOUTUBE_PLACEHOLDER))
                    ) {
                        // The true argument makes contains ignore case, so the label can appear in
                        // the URL in any letter case.
                        if (!binding.etUrl.text.toString().contains(
                                contextToPass.resources.getString(
                                    R.string.YOUTUBE_PLACEHOLDER
                                ), true
                            )
                        ) {
                            CommonUtils.instance.showToast(
                                requireActivity(),
                                requireContext().getString(R.string.YOUTUBE_LINK),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        } else {
                            saveVideos()
                        }
                    } else if (binding.spinnerVideoType.selectedItem.toString()
                            .equals(resources.getString(R.string.VIMEO))
                    ) {
                        if (!binding.etUrl.text.toString().contains(
                                contextToPass.resources.getString(
                                    R.string.VIMEO
                                ), true
                            )
                        ) {
                            CommonUtils.instance.showToast(
                                requireActivity(),
                                requireContext().getString(R.string.VIMEO_LINK),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        } else {
                            saveVideos()
                        }
                    } else if (binding.spinnerVideoType.selectedItem.toString()
                            .equals(resources.getString(R.string.YOUKU))
                    ) {
                        if (!binding.etUrl.text.toString().contains(
                                contextToPass.resources.getString(
                                    R.string.YOUKU
                                ), true
                            )
                        ) {
                            CommonUtils.instance.showToast(
                                requireActivity(),
                                requireContext().getString(R.string.YOUKU_LINK),
                                requireActivity().window.decorView as ViewGroup,
                                3000
                            )
                        } else {
                            saveVideos()
                        }
                    }
                }
                else -> {
                    CommonUtils.instance.showToast(
                        requireActivity(),
                        requireContext().getString(R.string.PLEASE_ENTER_VALID_LINK),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }

        }
    }

    /**
     * Add mode appends one entry, replacing any it appended on an earlier call; edit mode replaces
     * the entry at productPosition. In
     * both cases the whole list is then sent, not just the changed item.
     */
    private fun saveVideos() {
        if (isAddMode) {
            // Removal compares by identity (===), not equals, so an existing entry with the same
            // content as the earlier added one is kept. For example, [A,B] becomes [A,B,C] on the
            // first save; the second save removes C and appends C', giving [A,B,C'].
            productVideos.removeAll { old -> newVideos.any { it === old } }
            newVideos.clear()
            val productVideoModel = ProductVideoModel()
            productVideoModel.caption = binding.etDescriptionL.text.toString()
            productVideoModel.link = binding.etUrl.text.toString()
            // youtube_link receives the URL whatever type is selected, so it always equals link.
            productVideoModel.youtube_link = binding.etUrl.text.toString()
            productVideoModel.type = binding.spinnerVideoType.selectedItem.toString()
            // A new entry starts with an empty thumb, while edit mode keeps the replaced entry's
            // thumb.
            productVideoModel.thumb = ""
            newVideos.add(productVideoModel)
            if (newVideos.isNotEmpty()) {
                productVideos.addAll(newVideos)
            }
        } else {
            val productVideoModel = ProductVideoModel()
            productVideoModel.caption = binding.etDescriptionL.text.toString()
            productVideoModel.link = binding.etUrl.text.toString()
            productVideoModel.youtube_link = binding.etUrl.text.toString()
            productVideoModel.type = binding.spinnerVideoType.selectedItem.toString()
            productVideoModel.thumb = productVideos[productPosition].thumb
            productVideos[productPosition] = productVideoModel
        }
        val productRequest = ExhibitorListRequest()
        val videoArray = JSONArray()
        if (productVideos.isNotEmpty()) {
            for (i in productVideos.indices) {
                val imageObject = JSONObject()
                // A JSONException is caught for each entry separately, and the object is still
                // appended to the array. On Android, JSONObject.put with a null value removes that
                // key, so a null field is left out of its object.
                try {
                    imageObject.put("caption", productVideos[i].caption)
                    imageObject.put("link", productVideos[i].link)
                    imageObject.put("youtube_link", productVideos[i].youtube_link)
                    imageObject.put("type", productVideos[i].type)
                    imageObject.put("thumb", productVideos[i].thumb)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                videoArray.put(imageObject)
            }
        }
        // The whole list goes out as one JSON array string, not as the single changed item.
        productRequest.productVideos = videoArray.toString()

        productRequest.updateType = "VIDEO"

        // The request is wrapped in Payload and then Request before it is passed to the view
        // model.
        val requestRepresentation = Request(Payload(productRequest))
        ViewFactory.isNetworkConnected(requireContext())
        viewModel.fetchAnalyticsDownload(requestRepresentation)
        // Observers are attached on the first save of each view only, so repeated taps do not stack callbacks.
        // They are bound to viewLifecycleOwner and are dropped with the view.
        if (!isStatusObserved) {
            isStatusObserved = true
            viewModel.updateResult.observe(viewLifecycleOwner, ResponseObserver(this))
        }
        if (!isErrorObserved) {
            isErrorObserved = true
            // AlertPositiveListener is the import alias of weldetec.ResponseObserver, a different
            // class from the app.tortetia.ResponseObserver used for updateResult.
            viewModel.error.observe(viewLifecycleOwner, AlertPositiveListener(this))
        }
    }

    /**
     * Resetting the guards lets the next view's first save register fresh observers against its
     * own viewLifecycleOwner. Without the reset, a recreated view would get no result callbacks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isStatusObserved = false
        isErrorObserved = false
    }

    /** Reports the console screen shown, by name. */
    private fun trackScreen(screenName: String) {
        // It is called only from onViewCreated when arguments exist, so each creation or
        // recreation of the view records one screen event. The event is logged under this class's
        // simple name.
        AnalyticsHelper(9).trackEvent(
            requireActivity(),
            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
            screenName,
            WeldeTecAddVideoFragment::class.java.simpleName,
            Bundle(),
            JSONObject()
        )
    }

    companion object {
        /**
         * This is the fallback for productPosition, the first entry of the list.
         */
        const val DEFAULT_INDEX = 0
    }
}
