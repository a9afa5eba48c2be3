/*
 * Shows an app-update prompt as a bottom sheet dialog. newInstance packs the flags and texts into
 * the fragment arguments, and onCreateDialog reads them back into the public fields. It then
 * inflates one of two layouts depending on isMultiEvent, sizes the sheet, shows either the
 * optional or the compulsory button row, and styles the buttons. onClick closes the sheet on "no
 * thanks" or opens storeLink when either update button is tapped. The bundle keys written in
 * newInstance must match the ones read in onCreateDialog.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import app.theme.ThemeColors
import app.ui.CommonUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import androidx.core.content.ContextCompat
import config.AppConfig
import databinding.FragmentAppUpdateBinding
import databinding.FragmentAppUpdateMultiEventBinding

class AppUpdateBottomSheet(): BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Only one of the two bindings is initialised per dialog, the one chosen by isMultiEvent, so
     * reading the other one throws UninitializedPropertyAccessException.
     */
    lateinit var layoutBottomSheetBinding: FragmentAppUpdateBinding

    lateinit var layoutBottomSheetMultiEventBinding: FragmentAppUpdateMultiEventBinding

    /**
     * Assigned in onCreateDialog after the content view is set, so getBottomSheetBehavior cannot
     * be called before that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private fun getBottomSheetBehavior(): BottomSheetBehavior<*> {
        return bottomSheetBehavior
    }
    /**
     * When arguments are present, onCreateDialog overwrites these fields from the bundle, so
     * values assigned directly are lost; without arguments they keep what was assigned.
     */
    var isMultiEvent = false

    var appUpdateButtonTitle = ""

    var appUpdateDescription = ""

    /**
     * Decides which of the two button rows is visible: the compulsory row when true, the optional
     * row with "no thanks" when false.
     */
    var isCompulsory = false

    var storeLink = ""

    companion object {

        @JvmField
        val TAG = AppUpdateBottomSheet::class.java.simpleName

        /**
         * Values go into the arguments bundle rather than only the fields, because Fragment
         * arguments survive recreation of the fragment.
         */
        @JvmStatic
        fun newInstance(isMultiEvent : Boolean, appUpdateButtonTitle:String,appUpdateDescription : String,isCompulsory : Boolean,storeLink : String): AppUpdateBottomSheet {

            val args = Bundle()

            args.putBoolean("IS_MULTI_EVENT", isMultiEvent)

            args.putString("APP_UPDATE_BUTTON_TITLE", appUpdateButtonTitle)

            args.putString("APP_UPDATE_DESCRIPTION", appUpdateDescription)

            args.putBoolean("IS_COMPULSORY", isCompulsory)

            args.putString("STORE_LINK", storeLink)

            val fragment = AppUpdateBottomSheet()

            fragment.arguments = args

            return fragment
        }

    }

    private lateinit var bottomSheet: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {

        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; the
        // reference is kept so the content view and behavior can be set on it below.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        arguments?.apply {

            // A missing boolean key reads as false, and a missing string becomes "", so the
            // isNotEmpty checks below keep the layout's default texts.
            isMultiEvent = getBoolean("IS_MULTI_EVENT")
            appUpdateButtonTitle = getString("APP_UPDATE_BUTTON_TITLE") ?: ""
            appUpdateDescription = getString("APP_UPDATE_DESCRIPTION") ?: ""
            isCompulsory = getBoolean("IS_COMPULSORY")
            storeLink = getString("STORE_LINK") ?: ""

        }

        val config = AppConfig

        // Sets a flag on the shared AppConfig object every time a dialog is built, whichever
        // layout is used.
        config.enabled = true


        if(isMultiEvent)
        {
            layoutBottomSheetMultiEventBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_app_update_multi_event,
                null,
                false
            ) as FragmentAppUpdateMultiEventBinding

            bottomSheet.setContentView(layoutBottomSheetMultiEventBinding.root)

            // setContentView places the root inside the sheet's container, and the behavior
            // belongs to that parent, so this must run after setContentView.
            bottomSheetBehavior =
                BottomSheetBehavior.from((layoutBottomSheetMultiEventBinding.root.parent as View))

            // The peek height is two thirds of the whole physical screen height, taken from system
            // resources rather than the window; for example, 2400 px gives 2400 - 800 = 1600 px.
            val y = Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3)

            getBottomSheetBehavior().setPeekHeight(y)

            // Starting collapsed makes the sheet open at the peek height computed above.
            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED)

            // Exactly one row is visible, so only one update button can be tapped.
            if(isCompulsory)
            {
                layoutBottomSheetMultiEventBinding.layoutUpdateCompulsory.visibility = VISIBLE
                layoutBottomSheetMultiEventBinding.layoutUpdate.visibility = GONE
            }
            else
            {
                layoutBottomSheetMultiEventBinding.layoutUpdateCompulsory.visibility = GONE
                layoutBottomSheetMultiEventBinding.layoutUpdate.visibility = VISIBLE
            }

            // All three buttons route to this fragment's onClick, which tells them apart by view
            // id.
            layoutBottomSheetMultiEventBinding.tvNoThanks.setOnClickListener(this)
            layoutBottomSheetMultiEventBinding.tvUpdate.setOnClickListener(this)
            layoutBottomSheetMultiEventBinding.tvUpdateCompulsory.setOnClickListener(this)

            val v1 = layoutBottomSheetMultiEventBinding.tvNoThanks

            v1.background = RoundedDrawable.create(
                ContextCompat.getColor(requireContext(),R.color.event_list_background),resources.getDimension(R.dimen._100sdp),1,ContextCompat.getColor(requireContext(),R.color.event_list_button_color),0
            )

            val v2 = layoutBottomSheetMultiEventBinding.tvUpdate

            v2.background = RoundedDrawable.create(
                ContextCompat.getColor(requireContext(),R.color.event_list_button_color),resources.getDimension(R.dimen._100sdp),1,ContextCompat.getColor(requireContext(),R.color.event_list_button_color),0
            )

            val v3= layoutBottomSheetMultiEventBinding.tvUpdateCompulsory

            v3.background = RoundedDrawable.create(
                ContextCompat.getColor(requireContext(),R.color.event_list_button_color),resources.getDimension(R.dimen._100sdp),1,ContextCompat.getColor(requireContext(),R.color.event_list_button_color),0
            )

            // The custom title goes only on the button in the visible row; an empty title keeps
            // the layout's text.
            if (appUpdateButtonTitle.isNotEmpty()) {
                if(isCompulsory)
                {
                    layoutBottomSheetMultiEventBinding.tvUpdateCompulsory.text = appUpdateButtonTitle
                }
                else
                {
                    layoutBottomSheetMultiEventBinding.tvUpdate.text = appUpdateButtonTitle
                }

            }


            if (appUpdateDescription.isNotEmpty()) {
                layoutBottomSheetMultiEventBinding.tvDescription.text = appUpdateDescription
            }
        }
        else
        {
            layoutBottomSheetBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_app_update,
                null,
                false
            ) as FragmentAppUpdateBinding

            bottomSheet.setContentView(layoutBottomSheetBinding.root)

            bottomSheetBehavior =
                BottomSheetBehavior.from((layoutBottomSheetBinding.root.parent as View))

            val y = Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3)

            getBottomSheetBehavior().setPeekHeight(y)

            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED)

            if(isCompulsory)
            {
                layoutBottomSheetBinding.layoutUpdateCompulsory.visibility = VISIBLE
                layoutBottomSheetBinding.layoutUpdate.visibility = GONE
            }
            else
            {
                layoutBottomSheetBinding.layoutUpdateCompulsory.visibility = GONE
                layoutBottomSheetBinding.layoutUpdate.visibility = VISIBLE
            }

            layoutBottomSheetBinding.tvNoThanks.setOnClickListener(this)
            layoutBottomSheetBinding.tvUpdate.setOnClickListener(this)
            layoutBottomSheetBinding.tvUpdateCompulsory.setOnClickListener(this)

            // throws if the fragment is not attached
            requireContext()
            // The button text colors come from the theme: primary for "no thanks" and accent for
            // both update buttons.
            CommonUtils2.applyTextColor(layoutBottomSheetBinding.tvNoThanks, ThemeColors.getPrimaryColor(requireContext()))
            requireContext()
            CommonUtils2.applyTextColor(layoutBottomSheetBinding.tvUpdate, ThemeColors.getAccentColor(requireContext()))
            requireContext()
            CommonUtils2.applyTextColor(layoutBottomSheetBinding.tvUpdateCompulsory, ThemeColors.getAccentColor(requireContext()))

            val v1 = layoutBottomSheetBinding.tvNoThanks
            v1.background = CommonUtils2.getRoundRectFill(
                ThemeColors.getPrimaryColor(requireContext()), ThemeColors.getAccentColor(requireContext()), 2, resources.getDimension(R.dimen._500sdp), 0
            )

            if (appUpdateButtonTitle.isNotEmpty()) {
                if(isCompulsory)
                {
                    layoutBottomSheetBinding.tvUpdateCompulsory.text = appUpdateButtonTitle
                }
                else
                {
                    layoutBottomSheetBinding.tvUpdate.text = appUpdateButtonTitle
                }

            }


            if (appUpdateDescription.isNotEmpty()) {
                layoutBottomSheetBinding.tvDescription.text = appUpdateDescription
            }
        }


        return bottomSheet
    }


    /**
     * Both layouts use the same view ids, so one when block serves either binding; a null view
     * matches no branch and nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvNoThanks -> {
                dismiss()
            }
            R.id.tvUpdate -> {
                // An empty storeLink makes the tap do nothing. The sheet is not dismissed here,
                // and startActivity throws ActivityNotFoundException if no app can handle the URI.
                if(storeLink.isNotEmpty())
                {
                    val url = Uri.parse(storeLink)
                    val intent = Intent(Intent.ACTION_VIEW).setData(url)
                    startActivity(intent)
                }
            }
            R.id.tvUpdateCompulsory -> {
                if(storeLink.isNotEmpty())
                {
                    val url = Uri.parse(storeLink)
                    val intent = Intent(Intent.ACTION_VIEW).setData(url)
                    startActivity(intent)
                }
            }
        }
    }

}
