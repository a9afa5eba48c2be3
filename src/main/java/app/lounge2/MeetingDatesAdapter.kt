/*
 * Shows meeting dates as day-and-date chips in a RecyclerView, exactly one of which is expected to
 * be selected. Each bind takes colours from app resources, or from ThemeColors when the activity
 * supports multiple skins. It then styles the chip by its isSelected flag and sets margins by the
 * chip's place in the list. A tap moves isSelected from the current date to the tapped one,
 * reports the new date to the OnDateSelectedListener, and rebinds both chips. selectedPosition
 * links these steps: binding the selected chip records its position, so the next tap knows which
 * row to redraw.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.listeners.OnDateSelectedListener
import app.observers.BaseActivity as BaseBindingActivity
import app.theme.ThemeColors
import app.ui.DateHelper
import com.torritra.exin2022.R
import com.torritra.models.MeetingDates
import com.torritra.models.MeetingOpenSlotsDate
import databinding.MeetingDateWithDayBinding
import java.util.ArrayList

class MeetingDatesAdapter(
    private val dates: MutableList<MeetingDates>,
    convertDateFormat: String?,
    private val activity: Activity,
    private val context: Context,
    private val listener: OnDateSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Stays -1 until a selected date has been bound. The click handler passes it to
     * notifyItemChanged as the old selection.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dateHolder = holder as MeetingDateViewHolder

        // Marks the holder as not recyclable, so RecyclerView does not put it back in the pool for
        // reuse at another position.
        dateHolder.setIsRecyclable(false)

        val meetingDate = dates[position]

        // Both lookups require meetingOpenSlotsDate and its date to be present; a null throws
        // here.
        val day = DateHelper.getDayOfWeekName(meetingDate.meetingOpenSlotsDate?.date!!, context)
        val date = DateHelper.getDayAndMonth(meetingDate.meetingOpenSlotsDate?.date!!, context)


        var colorPrimary = ContextCompat.getColor(context, R.color.appColor)
        var colorSecondary = ContextCompat.getColor(context, R.color.color_e0e0e0)
        var colorWhite = ContextCompat.getColor(context, R.color.white)


        // The activity must be a BaseBindingActivity, or this cast throws. With multiple skins,
        // colorWhite is replaced by the accent colour.
        if ((activity as BaseBindingActivity<*>).isMultiskinSupported()) {
            colorPrimary = ThemeColors.getPrimaryColorDefault(context)
            colorSecondary = ThemeColors.getPrimaryFontColor(context, 0)
            colorWhite = ThemeColors.getAccentColor(context)
        }

        val binding = holder.binding!!

        // Null results from the date helper show as blank text.
        binding.dayText.text = day ?: ""
        binding.dateText.text = date ?: ""

        // A selected date passes colorPrimary as both colour arguments. Others pass a transparent
        // first colour and colorSecondary.
        if (meetingDate.isSelected) {

            // Recorded during binding, so it reflects the selected row only once that row has been
            // bound.
            selectedPosition = dateHolder.bindingAdapterPosition

            binding.dateText.background = RoundedDrawable.create(
                colorPrimary,
                context.resources.getDimension(R.dimen._500sdp),
                1,
                colorPrimary,
                0
            )
        } else {
            binding.dateText.background = RoundedDrawable.create(
                Color.TRANSPARENT,
                context.resources.getDimension(R.dimen._500sdp),
                1,
                colorSecondary,
                0
            )
        }
        // A selected date uses colorWhite for its text, others colorSecondary.
        binding.dateText.setTextColor(if (meetingDate.isSelected) colorWhite else colorSecondary)

        // The container's params must be RelativeLayout.LayoutParams, or the cast throws.
        val layoutParams = binding.container.layoutParams as RelativeLayout.LayoutParams


        // Margins depend on list position. A lone chip gets 12 dp on both sides, the first gets 12
        // at the start and 6 at the end, the last gets 6 at the start and 12 at the end, and the
        // rest get 6 on each side. Top and bottom are always 6. Inner neighbours therefore sit 6 +
        // 6 = 12 dp apart, the same as the outer edges.
        if (itemCount == 1) {

            // applyDimension turns dp into pixels for this screen, and toInt drops the fraction.
            // At density 2.0, 12 dp becomes 24 px and 6 dp becomes 12 px.
            layoutParams.setMarginEnd(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.setMarginStart(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()
            layoutParams.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()


        } else if (dateHolder.bindingAdapterPosition == 0) {


            // First of several chips, with the wider outer edge at the start.
            layoutParams.setMarginEnd(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.setMarginStart(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()
            layoutParams.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()

        } else if (dateHolder.bindingAdapterPosition == itemCount - 1) {

            // Last of several chips, with the wider outer edge at the end.
            layoutParams.setMarginEnd(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.setMarginStart(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()
            layoutParams.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()
        } else {
            // Any chip between the first and the last.
            layoutParams.setMarginEnd(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.setMarginStart(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f, context.resources.displayMetrics
                ).toInt()
            )
            layoutParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()
            layoutParams.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f, context.resources.displayMetrics
            ).toInt()

        }


        holder.itemView.setOnClickListener {

            // Read at tap time rather than captured at bind, so it stays correct if rows have
            // moved since then.
            val pos = dateHolder.bindingAdapterPosition
            // Takes the first selected date. At least one date must be selected, or indexing the
            // empty result throws.
            val tempDate = dates.filter { it.isSelected }[0]

            // Tapping the date that is already selected changes nothing and notifies no one.
            if (dates[pos] == tempDate) {
                return@setOnClickListener
            } else {
                tempDate.isSelected = false
                dates[pos].isSelected = true
                // A date with no slot data is reported as a fresh MeetingOpenSlotsDate, so the
                // listener never receives null.
                listener.selectedDate(dates[pos].meetingOpenSlotsDate ?: MeetingOpenSlotsDate())
            }


            // selectedPosition still holds the old row here, because only rebinding the newly
            // selected chip updates it.
            notifyItemChanged(selectedPosition, Unit)
            notifyItemChanged(pos, Unit)

        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: MeetingDateWithDayBinding =
            MeetingDateWithDayBinding.inflate(LayoutInflater.from(parent.context))
        return MeetingDateViewHolder(binding)
    }

    inner class MeetingDateViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Casts the binding to MeetingDateWithDayBinding, so only that binding type may be passed
         * in.
         */
        var binding: MeetingDateWithDayBinding? = binding as MeetingDateWithDayBinding
    }


}
