/*
 * Styles or extends a dialog when it is shown, and the constructor used sets kind to pick the
 * behavior. Kind 0 tints a survey dialog's buttons with appColor, and kind 1 pins a filter button
 * to a bottom sheet. Kind 2 tints the buttons with the accent color. Each constructor fills only
 * its own lateinit fields, so kind must stay matched to them.
 */
package survey

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.bottomsheet.TimeSelectionBottomSheet
import app.theme.ThemeColors as ThemeColorResolver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import androidx.core.content.ContextCompat
import sheets.BottomButtonLayoutRunnable

public  class DialogShowListener :DialogInterface.OnShowListener{
     @JvmField var kind:Int=0
    lateinit    var surveyDialog: AlertDialog
    lateinit    var activity:  SurveyQuestionActivity
    constructor(dialog: AlertDialog,activity: SurveyQuestionActivity){
        kind=0
        surveyDialog=dialog
    this.activity=activity
    }
    lateinit    var bottomSheet:BottomSheetDialog
     lateinit   var timeSheet: TimeSelectionBottomSheet
    constructor(sheet: BottomSheetDialog,timeSelection: TimeSelectionBottomSheet){
        kind=1
        bottomSheet=sheet
    timeSheet=timeSelection
    }
    lateinit   var accentDialog: AlertDialog
     lateinit   var context: Context
    constructor(dialog: AlertDialog,context: Context){
        kind=2
        accentDialog=dialog
    this.context=context
    }
   /**
    * Buttons are styled here because AlertDialog.getButton returns null until the dialog is shown.
    */
   override fun onShow(dialog:DialogInterface) {
         when(kind){
            0->{
                surveyDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(activity, R.color.appColor))

                surveyDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(activity, R.color.appColor))

            }
            1->{
                // The shown dialog must be a BottomSheetDialog or the cast throws. Views are
                // looked up on it, while the stored sheet supplies the inflater.
                val d = dialog as BottomSheetDialog
                val coordinator = d.findViewById<CoordinatorLayout>(R.id.coordinator)
                val container = d.findViewById<FrameLayout>(R.id.container)

                // Pin the filter button to the bottom of the sheet
                val bottomButton = bottomSheet.layoutInflater.inflate(R.layout.layout_filter_bottom_button, null)
                // Inflating with a null parent drops the layout's root params, so size and bottom
                // gravity are set here. The container must exist or !! throws.
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.BOTTOM
                bottomButton.setLayoutParams(params)
                container!!.addView(bottomButton)
                // post queues the runnable on the view, so it runs after the button has been
                // added.
                bottomButton.post(
                 BottomButtonLayoutRunnable (
                                    coordinator,
                                    bottomButton,
                                    timeSheet,
                                container,
                                bottomSheet
                                )
                )

            }
            else->{
                // Both buttons use the color that ThemeColorResolver resolves from the
                // ACCENT_COLOR string resource.
                accentDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ThemeColorResolver.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))

                accentDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ThemeColorResolver.resolveColorWithDefaults(context, context.getString(R.string.ACCENT_COLOR)))

            }
        }
    }
}
