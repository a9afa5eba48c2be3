/*
 * Shows one product's title, description and image in a bottom sheet dialog. The sheet opens
 * collapsed at three quarters of the screen height. onCreateDialog does all the setup: it inflates
 * the binding, gets the sheet behaviour, and sizes the notch. It also adds a callback that shrinks
 * the notch and toggles the background dim while the sheet slides, and dismisses the dialog once
 * it is hidden. The fragment is registered on the default EventBus only between onStart and
 * onStop.
 */
package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.bottomsheet.BottomSheetHelper
import app.bottomsheet.BottomSheetShowListener
import app.bottomsheet.WindowFlagsClearer
import app.bottomsheet.WindowFlagsSetter
import app.events.DorteRexEvent
import app.navigate.LayoutParamsHelper
import app.theme.ThemeColors
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ProductImagesModel
import config.EventIdProvider
import databinding.FragmentVirtualBoothProductDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * product is read once in onCreateDialog, so replacing it afterwards does not change the views
 * already filled.
 */
class ProductDetailBottomSheetFragment(var product: ProductImagesModel) : BottomSheetDialogFragment() {
    companion object {
        val TAG: String? = ProductDetailBottomSheetFragment::class.java.getSimpleName()
        val NONE : ProductDetailBottomSheetFragment? = null
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. It then shows an empty
     * product.
     */
    constructor() : this(ProductImagesModel())

    /**
     * This field and binding and contextToPass are assigned only in onCreateDialog. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheet: BottomSheetDialog

    lateinit var binding: FragmentVirtualBoothProductDetailBinding

    lateinit var contextToPass: Context

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Gives read access to the behaviour, which is private and assigned in onCreateDialog.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<*> {
        return bottomSheetBehavior
    }

    @SuppressLint("IntentReset", "UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dim is on from the start; the slide callback later clears it at full expansion and adds
        // it back below that.
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth_product_detail,
            null, false
        )

        bottomSheet.setContentView(binding.root)
        val activity: Activity = requireActivity()
        contextToPass = requireContext()
        // The behaviour is taken from the root's parent, which exists only after setContentView.
        // That is why this step must follow it.
        bottomSheetBehavior = BottomSheetHelper.getBottomSheetBehavior(
            binding.root.parent as View,
            "from((fragmentDorteRexProductDetailBinding.root.parent) as View)",
            "<set-?>"
        )
        // This starting notch height is also the base the slide callback scales from.
        val notchHeight: Int = resources.getDimension(R.dimen._10dp).toInt()
        val notch: ViewGroup = binding.relNotch
        val params: ViewGroup.LayoutParams = LayoutParamsHelper.getLayoutParams(
            notch,
            "fragmentDorteRexProductDetailBinding.relNotch",
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
        )
        params.height = notchHeight
        notch.setLayoutParams(params)
        bottomSheet.setOnShowListener(BottomSheetShowListener(this))

        // An example in pixels: a 2000-pixel-tall screen gives 2000 - 500 = 1500. Because of
        // integer division, 2001 gives 2001 - 500 = 1501.
        val peekHeightySize = Resources.getSystem().displayMetrics.heightPixels
        val peekHeight = peekHeightySize - (peekHeightySize / 4)

        getBottomSheetBehavior().setPeekHeight(peekHeight)
        binding.root.setMinimumHeight(peekHeight)
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.ivClose.setOnClickListener { dismiss() }

        this.getBottomSheetBehavior().addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetDialogView: View, slideOffset: Float) {
                println("Sliding offset = $slideOffset")
                // Offsets run from 0 when collapsed to 1 when expanded. Negative offsets, met
                // while heading to hidden, are ignored, so the notch keeps its size then.
                if (0.0f <= slideOffset && slideOffset <= 1.0f) {
                    // The notch shrinks as the sheet expands and the dim goes once it is fully open
                    val value = 1 - slideOffset
                    val notch1: ViewGroup = binding.relNotch
                    val params1: ViewGroup.LayoutParams = LayoutParamsHelper.getLayoutParams(
                        notch1,
                        "fragmentDorteRexProductDetailBinding.relNotch",
                        "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
                    )
                    // An example: with a 30-pixel notch, an offset of 0.5 gives 15 pixels and an
                    // offset of 1 gives 0, so the notch vanishes at full expansion.
                    params1.height = (notchHeight.times(value)).toInt()
                    notch1.setLayoutParams(params1)

                    if (value <= 0.0f) {
                        WindowFlagsClearer.clearWindowFlags(
                            bottomSheet,
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        )
                    } else {
                        WindowFlagsSetter.addWindowFlags(
                            bottomSheet,
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }

            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // 3 is expanded and 4 is collapsed, and both are only logged. 5 is hidden, which
                // closes the dialog, matching the close button.
                if (3 == newState) {
                    println ( "State change Expand")
                }
                if (4 == newState) {
                    println ( "State change Collapse")
                }
                if (5 == newState) {
                    println ( "State change hidden")
                    dismiss()
                }
            }
        })


        binding.tvTitle.text = product.title
        // The description is applied only when it has at least one character; otherwise the
        // layout's own text stays.
        if (product.description?.length!! > 0)
            binding.tvDescription.text = product.description
        // The container background is built from the theme's primary colour, resolved twice, and
        // the _12sdp dimension.
        binding.llContainer.background = androidx.constraintlayout.motion.widget.RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(
                contextToPass,
                contextToPass.getString(R.string.PRIMARY_COLOR)!!,
            ),
            resources.getDimension(R.dimen._12sdp),
            1,
            ThemeColors.resolveColorWithDefaults(
                contextToPass,
                contextToPass.getString(R.string.PRIMARY_COLOR)!!,
            ),
            0
        )

        // The image is loaded only for a non-empty file name. For example, "a.png" gives the media
        // base URL + "exhibitor/products/" + event id + "/400/a.png".
        if ((product.img_file_name?.toString()?.length ?: 0) > 0) {
            var url = Store.mediaBaseUrl + "exhibitor/products/" + EventIdProvider.eventId + "/400/"+product.img_file_name
            Glide.with(contextToPass).load(
                url
            ).into(binding.ivProduct)
        }
        return bottomSheet
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistering in onStop, so events are delivered only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DorteRexEvent?) {
    }
}
