/*
 * Shows a bottom-sheet dialog stretched to the device's display height. When its type equals
 * ProfileHomeFragment's simple class name, it renders url as a QR code and shows the url text
 * under it. onCreateDialog builds the sheet, binding and behavior, so the lateinit fields hold
 * values only after the system has called it. The close icon is routed through onClick to dismiss.
 */
package app.profile

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import app.bottomsheet.BottomSheetHelper
import app.bottomsheet.WindowFlagsClearer
import app.bottomsheet.BindingUtils
import databinding.FragmentFullScreenImagePreviewBinding
import app.ui.CommonUtils2
import app.bottomsheet.BaseBottomSheetDialogFragment as BaseDialogFragment

class FullScreenImageDialog(val type: String, val url: String) : BaseDialogFragment(), View.OnClickListener {

    companion object {
        val TAG: String = FullScreenImageDialog::class.java.simpleName
        val NO_INSTANCE: FullScreenImageDialog? = null
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. With the empty type it
     * then shows no QR code.
     */
    constructor() : this("", "")

    lateinit var bottomSheet: BottomSheetDialog
    lateinit var layoutBinding: FragmentFullScreenImagePreviewBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only while the base fragment's dialog is a BottomSheetDialog.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        WindowFlagsClearer.clearWindowFlags(bottomSheet, 2)

        layoutBinding = BindingUtils.inflateBinding(requireActivity(), R.layout.fragment_full_screen_image_preview, null, false, "inflate(...)") as FragmentFullScreenImagePreviewBinding
        bottomSheet.setContentView(layoutBinding.root)

        // The behavior comes from the root's parent, which is the sheet container and exists only
        // after setContentView above. The peek height and the root's minimum height both take the
        // system display height, and the sheet is then expanded with hiding disabled, so it opens
        // at full height. On a 2400 px tall display both values are 2400.
        bottomSheetBehavior = (BottomSheetHelper.getBottomSheetBehavior(layoutBinding.root.parent as View, "from(layoutBinding.root.parent as View)", "<set-?>") as BottomSheetBehavior<View>).also {
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels
            it.peekHeight = displayHeight
            layoutBinding.root.minimumHeight = displayHeight
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.isHideable = false
        }

        layoutBinding.ivClose.setOnClickListener(this)

        layoutBinding.tvTitle.text = ""

        // Only this exact class-name match creates the QR bitmap. For any other type, the preview
        // and url views keep whatever the layout gives them.
        if(type == ProfileHomeFragment::class.java.simpleName){
             val qrCode = CommonUtils2.instance.createQrCode(requireContext(),url)
            layoutBinding.ivPreview.setImageBitmap(qrCode)

            layoutBinding.tvUrl.text = url
        }

        return bottomSheet
    }

}
