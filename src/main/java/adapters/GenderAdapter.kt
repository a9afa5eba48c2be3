/*
 * Renders gender options as tappable rows drawn as radio buttons or checkboxes, depending on
 * radioStyle. Every bind reads the option's isSelected flag and picks the icon and a rounded
 * background from colours that ThemeColors resolves by name. Tapping a row leaves only that option
 * flagged in gender, reports its name through onItemClick and rebinds every row. The list is bound
 * directly and never filtered, so positions always index gender.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Gender
import databinding.GenderItemBinding
import app.theme.ThemeColors

class GenderAdapter(
    private var context: Context,
    var gender: ArrayList<Gender>,
    val radioStyle: Boolean,
    val onItemClick: (String) -> Unit
) :

    RecyclerView.Adapter<GenderAdapter.GenderViewHolder>() {

    inner class GenderViewHolder(val binding: GenderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return gender.size
    }

    override fun onBindViewHolder(holder: GenderViewHolder, position: Int) {
        // Both selected and unselected rows tint the icon with the accent colour and build the
        // background the same way. They differ only in the icon and in the fourth argument to
        // RoundedDrawable.create. That argument is the accent colour when selected and the main
        // background colour otherwise.
        if (gender.isNotEmpty()) {
            gender[position].apply {
                holder.binding.txtGender.text = this.name

                // APPLY CHECKED / UNCHECKED STATE
                if (this.isSelected) {
                    holder.binding.imgCheck.setImageResource(
                        if (radioStyle) R.drawable.ic_check_radio else R.drawable.ic_checkbox_selected
                    )

                    // Colour names come from string resources and are resolved on every bind, so a
                    // change to the theme shows up the next time rows rebind.
                    holder.binding.imgCheck.imageTintList = ColorStateList.valueOf(
                        ThemeColors.resolveColor(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        )
                    )

                    holder.binding.layoutGender.background = RoundedDrawable.create(
                        ThemeColors.resolveColor(
                            context,
                            context.getString(R.string.PRIMARY_COLOR)
                        ),
                        context.resources.getDimension(R.dimen._100sdp),
                        1,
                        ThemeColors.resolveColor(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        ),
                        0
                    )
                } else {
                    holder.binding.imgCheck.setImageResource(
                        if (radioStyle) R.drawable.ic_uncheck_radio else R.drawable.ic_checkbox_deselected
                    )

                    holder.binding.imgCheck.imageTintList = ColorStateList.valueOf(
                        ThemeColors.resolveColor(
                            context,
                            context.getString(R.string.ACCENT_COLOR)
                        )
                    )

                    holder.binding.layoutGender.background = RoundedDrawable.create(
                        ThemeColors.resolveColor(
                            context,
                            context.getString(R.string.PRIMARY_COLOR)
                        ),
                        context.resources.getDimension(R.dimen._100sdp),
                        1,
                        ThemeColors.resolveColor(
                            context,
                            context.getString(R.string.MAIN_BACKGROUND_COLOR)
                        ),
                        0
                    )
                }
            }


            // The listener is attached only inside the non-empty check and uses the position from
            // this bind.
            holder.binding.layoutGender.setOnClickListener {
                gender.forEach {
                    it.isSelected = false
                }

                gender[position].isSelected = true
                // The callback runs after the flags are updated but before the rebind, so code
                // reading gender from inside it already sees the new selection.
                onItemClick(gender[position].name ?: "")

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Inflating against the parent with attachToRoot false gives the row layout params from the
     * parent. RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderViewHolder {
        return GenderViewHolder(
            GenderItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

}
