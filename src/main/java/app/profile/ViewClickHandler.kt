/*
 * One click listener with three behaviours, chosen by the constructor that built it. The
 * ticket-invoices fragment gets a files popup anchored to its more icon, DorteRexFragment2 gets a
 * filter bottom sheet seeded from its current tab's selections, and a CalendarView steps back one
 * month. Each constructor stores one target, leaves the other two null and sets _from to 0, 1 or
 * 2, which onClick switches on.
 */
package app.profile

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.FilterBottomSheetFragment
import app.bottomsheet.SwitchingClickListener
import app.lounge.ActionRunnable
import com.torritra.exin2022.R
import com.torritra.utils.CalendarView
import com.torritra.dorterex.CategorySelectionListener
import dorterex.NoOpCategoryListener
import com.torritra.dorterex.TagSelectionListener
import dorterex.DorteRexFragment
import dorterex.DorteRexFragment2
import dorterex.DorteRexRefresher
import java.util.Calendar

class ViewClickHandler : View.OnClickListener {

    private val _connectionsFragment : TicketInvoicesFragment?
    private val _calendarView : CalendarView?
    private val _dorteRexFragment2 : DorteRexFragment2?

    // Selects which of the targets above this listener was created for
    private val _from : Int

    constructor(connectionsFragment: TicketInvoicesFragment) {
        this._connectionsFragment = connectionsFragment
        this._calendarView = null
        this._dorteRexFragment2 = null

        this._from = 0
    }

    constructor(dorteRexFragment2: DorteRexFragment2) {
        this._dorteRexFragment2 = dorteRexFragment2
        this._connectionsFragment = null
        this._calendarView = null

        this._from = 1
    }

    constructor(calendarView: CalendarView) {
        this._calendarView = calendarView
        this._connectionsFragment = null
        this._dorteRexFragment2 = null

        this._from = 2
    }

    /**
     * The non-null assertion in each branch holds because the matching constructor set that
     * target; any _from other than 0 or 1 falls through to the calendar branch.
     */
    override fun onClick(v: View?) {
        when(this._from){
            0 -> {
                val connectionsFragment = this._connectionsFragment!!
                // A new popup is built on every click; it is focusable and outside-touchable over
                // a transparent background, so touching outside it dismisses it.
                val popupWindow = PopupWindow( connectionsFragment.context)
                val popupView = LayoutInflater.from(connectionsFragment.context)
                    .inflate(R.layout.files_and_document_popup_layout, null)
                popupWindow.isFocusable = true
                val border = ColorDrawable( Color.TRANSPARENT )
                popupWindow.setBackgroundDrawable(border)
                popupWindow.isOutsideTouchable = true
                popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
                popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
                popupWindow.contentView = popupView
                val location = IntArray(2)
                connectionsFragment.binding.imgMore.getLocationInWindow(location)
                val locationOfViewInWindow = location[1]
                val displayMetrics = connectionsFragment.requireContext().resources.displayMetrics
                val tabletSize = connectionsFragment.requireContext().resources.getBoolean(R.bool.isTablet)
                val value: Double = if (tabletSize) 2.4 else 2.2
                val height = displayMetrics.heightPixels.toDouble()
                // Sets the threshold for opening the popup upward: the factor times the screen
                // height, divided by 3. On a 1920-pixel phone screen this is 2.2 * 1920 / 3 =
                // 1408.
                val one: Int = (value * height / 3).toInt()

                val xOff: Int
                val yOff: Int
                var off = 20


                if (!popupWindow.isShowing) {
                    xOff = 0
                    // If the icon's bottom edge passes the threshold, the popup opens upward by a
                    // fixed offset (-150, or -115 on tablets). Otherwise it is offset by
                    // (iconHeight - 20) / 2 - 25, which is 10 for a 90-pixel icon.
                    yOff = if (connectionsFragment.binding.imgMore.getHeight() + locationOfViewInWindow > one) {
                        off = if (tabletSize) -115 else -150

                        off
                    } else {
                        (connectionsFragment.binding.imgMore.getHeight() - off) / 2 - 25
                    }
                    popupWindow.showAsDropDown(connectionsFragment.binding.imgMore, xOff, yOff)
                }


                var container: View

                // On API levels above 22, the popup window's root sits one level further up from
                // the content, so the parent chain has a different depth.
                container = if (Build.VERSION.SDK_INT > 22) {
                    popupWindow.contentView.parent.parent as View
                } else {
                    popupWindow.contentView.parent as View
                }
                val wm =connectionsFragment.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val  params = container.layoutParams as WindowManager.LayoutParams
                // This must run after showAsDropDown, because the window and its layout params
                // exist only once the popup is shown. Dim behind is enabled with a zero amount, so
                // nothing is visibly dimmed.
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.dimAmount = 0.0f
                wm.updateViewLayout(container, params)

                val tvDelete = popupWindow.getContentView().findViewById<TextView>( R.id.tvDelete )
                val tvHideFiles = popupWindow.getContentView().findViewById<TextView>( R.id.tvHideFiles )
                val tvDownload = popupWindow.getContentView().findViewById<TextView>( R.id.tvDownload )
                // Only the download entry stays visible; its click is handed to
                // SwitchingClickListener together with the popup and the fragment.
                tvHideFiles.setVisibility(View.GONE)
                tvDelete.setVisibility(View.GONE)

                tvDelete.movementMethod = ScrollingMovementMethod()
                tvDownload.setOnClickListener(
                    SwitchingClickListener(popupWindow, connectionsFragment)
                );
            }
            1 -> {
                val dorteRexFragment2 = this._dorteRexFragment2!!
                // All six filter lists are emptied first, so with no tabs, or with the current
                // position out of range, the bottom sheet opens with empty selections.
                dorteRexFragment2.categoryNames.clear()
                dorteRexFragment2.subsectionNames.clear()

                dorteRexFragment2.categories.clear()
                dorteRexFragment2.tags.clear()

                dorteRexFragment2.tabTitles.clear()
                dorteRexFragment2.tabIds.clear()

                if (dorteRexFragment2.tabs.size > 0 && dorteRexFragment2.tabs.size > dorteRexFragment2.currentPosition) {
                    // The current tab's fragment must be a DorteRexFragment; a null fragment fails
                    // at the assertion on the next line.
                    val currentFragment = dorteRexFragment2.tabs[dorteRexFragment2.currentPosition].fragment as DorteRexFragment?

                    dorteRexFragment2.tabIds.addAll(currentFragment!!.selectedCategoryTitles)
                    dorteRexFragment2.categories.addAll(currentFragment.updateCategorySelection())

                    // Tag titles go into tabTitles and category titles into tabIds; the bundle
                    // passes them under the tag-name and category-name keys respectively.
                    dorteRexFragment2.tabTitles.addAll(currentFragment.selectedTagTitles)
                    dorteRexFragment2.tags.addAll(currentFragment.updateTagSelection())
                }
                val bundle = Bundle()
                bundle.putStringArrayList(
                    "EXHIBITOR CATEGORY_NAME",
                    dorteRexFragment2.tabIds
                )
                bundle.putStringArrayList(
                    "EXHIBITOR TAG NAME",
                    dorteRexFragment2.tabTitles
                )
                bundle.putSerializable(
                    "EXHIBITOR CATEGORY",
                    dorteRexFragment2.categories
                )
                bundle.putSerializable(
                    "EXHIBITOR TAG",
                    dorteRexFragment2.tags
                )
                // The sheet receives the host class's simple name and a set of listeners that all
                // point back to the same fragment, except for the no-op category listener.
                val bottomSheetFragment = FilterBottomSheetFragment(
                    DorteRexFragment2::class.java.simpleName,
                    TagSelectionListener(dorteRexFragment2),
                    CategorySelectionListener(dorteRexFragment2),
                    NoOpCategoryListener(),
                    DorteRexRefresher(dorteRexFragment2)
                )
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(
                    (dorteRexFragment2.activity as FragmentActivity).supportFragmentManager,
                    FilterBottomSheetFragment.TAG
                )
                // The filter button is disabled as soon as the sheet is shown, and ActionRunnable
                // is posted to the main looper 200 ms later.
                dorteRexFragment2.binding.headerLayout.filterButton.isEnabled = false

                Handler(Looper.getMainLooper()).postDelayed(
                    ActionRunnable(dorteRexFragment2),
                    200
                )
            }
            else -> {
                val calendarView = this._calendarView!!
                // Calendar.add rolls over years, so stepping back from January lands on December
                // of the previous year before update is called.
                calendarView.calendar.add(Calendar.MONTH, -1)
                calendarView.update()
            }
        }
    }
}
