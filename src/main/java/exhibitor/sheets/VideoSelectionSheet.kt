/*
 * Shows a bottom sheet where the user enters a video link and picks its host from a spinner, then
 * hands the result back through OnVideoSelectedListener. onCreateDialog builds the sheet, which
 * has the same dim, peek and drag handling as the delete sheet. It also fills the spinner and
 * prefills the link field and the spinner selection from productVideo. On embed, onClick rejects
 * an empty or invalid link with a toast. Otherwise it writes the link and the selected label into
 * productVideo, closes the sheet and passes that same object to the listener.
 */
package exhibitor.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ProductVideoModel
import databinding.FragmentExhibitorCentralVideoSelectionBottomSheetBinding
import app.ui.CommonUtils2

/**
 * productVideo is edited in place, so the caller's object is changed before the listener is
 * called.
 */
class VideoSelectionSheet(
    private val productVideo: ProductVideoModel
) : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        val TAG = VideoSelectionSheet::class.java.simpleName
    }


    /**
     * The no-argument constructor lets the system recreate the fragment. It then edits an empty
     * video, and no listener is set.
     */
    constructor() : this(ProductVideoModel())

    /**
     * Receives the edited video once a valid link has been embedded.
     */
    interface OnVideoSelectedListener {
        fun onVideoSelected(productVideo: ProductVideoModel)
    }


    private lateinit var binding: FragmentExhibitorCentralVideoSelectionBottomSheetBinding
    /**
     * While null, a valid embed still updates productVideo and closes the sheet but notifies no
     * one.
     */
    var listener: OnVideoSelectedListener?=null

    // The name ExhibitorInfoFragment sets the listener by.
    fun setvideoSelectedListener(listener: OnVideoSelectedListener) {
        this.listener = listener
    }
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCancel(dialog: DialogInterface) {
        // Removes the dim added in onCreateDialog so it does not stay on the window after a
        // cancel.
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_video_selection_bottom_sheet,
            null,
            false
        )
        dialog.setContentView(binding.root)

        // The container that BottomSheetDialog wraps the root in carries the behavior used for
        // peek and drag.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)


        val layoutparams =
            binding.relNotch.layoutParams as ViewGroup.LayoutParams


        val defaultNotchHeight =
            resources.getDimension(R.dimen._10dp).toInt()
        layoutparams.height = defaultNotchHeight
        binding.relNotch.layoutParams = layoutparams

        val displaymetrics = binding.relNotch.resources.displayMetrics
        val screenHeight = displaymetrics.heightPixels
        // For example, if both metrics report 2400 px, the peek height is 2400 - 800 = 1600 px.
        val peekHeight = screenHeight - Resources.getSystem().displayMetrics.heightPixels / 3

        bottomSheetBehavior.setPeekHeight(peekHeight)

        // This keeps short content from making the collapsed sheet shorter than its peek height.
        binding.root.minimumHeight = peekHeight

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {

                // The window is dimmed in every state except fully expanded.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

                // Dragging the sheet fully down hides it, and dismiss() also removes the fragment.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(
                bottomSheet: View,
                sheetVisibleHeight: Float
            ) {
                // Only offsets from collapsed (0) to expanded (1) are handled. At 0.25 the header
                // alpha is 0.25 and a 40 px notch shrinks to 30 px.
                if (sheetVisibleHeight >= 0 && sheetVisibleHeight <= 1) {

                    binding.bottomSheetHeader.alpha = sheetVisibleHeight

                    // The notch shrinks as the sheet is dragged open
                    val layoutParams = binding.relNotch.layoutParams
                    layoutParams.height =
                        (defaultNotchHeight * (1 - sheetVisibleHeight)).toInt()
                    binding.relNotch.layoutParams = layoutParams
                }

            }

        })

        binding.llEmbed.setOnClickListener { dismiss() }
        // The embed button is handled in onClick, which validates the link before anything is
        // saved or the sheet closes.
        binding.llEmbed.setOnClickListener(this)


        // The order of these labels fixes the spinner positions 0, 1 and 2 that the prefill below
        // selects by.
        val itemList = ArrayList<String>()
        itemList.add(resources.getString(R.string.YOUTUBE_PLACEHOLDER))
        itemList.add(resources.getString(R.string.VIMEO))
        itemList.add(resources.getString(R.string.YOUKU))

        val languageAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.spinner_list_item,
                R.id.tvSpinnerItem,
                itemList
            )
        binding.spinnerVideoType.setAdapter(languageAdapter)


        // A null or empty link leaves the field blank instead of filling in an empty string.
        if (productVideo.link != null && productVideo.link!!.isNotEmpty()) {
            binding.etLink.setText(productVideo.link)
        }
        if (productVideo.type != null && productVideo.type!!.isNotEmpty()) {


            // The stored type is matched against the same string resources used for the spinner
            // labels. A type that matches none of them leaves the spinner at its first item.
            if (productVideo.type == requireContext().getString(R.string.YOUTUBE_PLACEHOLDER)) {
                binding.spinnerVideoType.setSelection(0)
            } else if (productVideo.type == requireContext().getString(R.string.VIMEO)) {
                binding.spinnerVideoType.setSelection(1)
            } else if (productVideo.type == requireContext().getString(R.string.YOUKU)) {
                binding.spinnerVideoType.setSelection(2)
            }

        }



        return dialog
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.llEmbed -> {
                binding.etLink.apply {
                    // Empty input is checked first, so the validity toast appears only when some
                    // text was entered.
                    if (binding.etLink.text!!.isEmpty()) {
                        CommonUtils2
                            .showToastDefault(
                                requireActivity(),
                                requireContext().getString(
                                    com.torritra.exin2022.R.string.ENTER_LINK
                                ),
                                requireActivity().window.decorView as ViewGroup,
                                3000,
                                true
                            )
                    } else if (!CommonUtils2
                            .isValidUrl(binding.etLink.text.toString())
                    ) {
                        // Shown when CommonUtils2.isValidUrl rejects the text; productVideo is
                        // left unchanged and the sheet stays open.
                        CommonUtils2
                            .showToastDefault(
                                requireActivity(),
                                requireContext().getString(
                                    com.torritra.exin2022.R.string.PLEASE_ENTER_VALID_LINK
                                ),
                                requireActivity().window.decorView as ViewGroup,
                                3000,
                                true
                            )


                    } else {
                        productVideo.link = binding.etLink.text.toString()
                        // The type is saved as the displayed label, the same string the prefill
                        // compares against, so reopening the sheet restores this selection.
                        productVideo.type = binding.spinnerVideoType.selectedItem.toString()

                        // The sheet is closed before the listener gets the updated video.
                        this@VideoSelectionSheet.dismiss()
                        listener?.onVideoSelected(productVideo)
                    }
                }
            }
        }
    }



}
