/*
 * Renders navigation tabs, each with its name, a live marker and an icon parsed from a URL-encoded
 * SVG string. A tab whose model has isSelected set is tinted with the accent colour; other tabs
 * use the primary font colour for both text and icon. Row clicks are forwarded to
 * TabSelectionListener with the position and holder. Selection state lives in two places: the
 * models' isSelected flags and selectedPosition, which previousSelected exposes and clearSelection
 * resets.
 */
package app.lounge2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listeners.TabSelectionListener
import app.theme.ThemeColors
import com.bumptech.glide.Glide
import com.torritra.exin2022.R
import com.torritra.models.TabsModel
import com.pixplicity.sharp.Sharp
import databinding.NavMenuItemBinding
import java.net.URLDecoder

class NavMenuAdapter constructor(
    private val tabs: ArrayList<TabsModel>,
    val context: Context,
    val tabListener: TabSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the binding inflated most recently, because each onCreateViewHolder call
     * overwrites it.
     */
    var binding: NavMenuItemBinding? = null

    /**
     * -1 means no tab is selected; clearSelection checks for it. Within this class the value is
     * only ever set to -1, so callers assign it through previousSelected.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val iHolder = holder as NavMenuViewHolder

        // The colour is looked up by the name stored in the PRIMARY_FONT_COLOR string resource. It
        // is replaced by ACCENT_COLOR's colour when the tab is selected.
        var colorcode: Int = ThemeColors.resolveColorWithDefaults(
            context,
            context.getString(R.string.PRIMARY_FONT_COLOR)
        )

        if (tabs[position].isSelected) {
            colorcode = ThemeColors.resolveColorWithDefaults(
                context,
                context.getString(R.string.ACCENT_COLOR)
            )
        }

        tabs[position].let {
            iHolder.binding!!.txtTabName.text = it.tabName
            iHolder.binding!!.txtTabName.setTextColor(colorcode)
            if (it.isLive) {
                iHolder.binding!!.viewLive.visibility = View.VISIBLE
            } else {
                iHolder.binding!!.viewLive.visibility = View.GONE
            }
            try {
                // iconSvg is percent-encoded and decoded as UTF-8 before Sharp parses it. The
                // parsed drawable is also stored on the model's icon field.
                val svg = URLDecoder.decode(it.iconSvg, "UTF-8")
                val sharpImage = Sharp.loadString(svg)
                it.icon = sharpImage.drawable
                Glide.with(context)
                    .load(sharpImage.drawable)
                    .into(iHolder.binding!!.imgIcon)
                // The icon gets the same tint as the text, so selection recolours both together.
                iHolder.binding!!.imgIcon.setColorFilter(colorcode)

            } catch (e: Exception) {
                println("Decoded SVG exec= ${e.message}")
                // A decode or parse failure leaves the row without an icon.
                Glide.with(context).clear(iHolder.binding!!.imgIcon)
            }

            iHolder.binding!!.layoutItem.setOnClickListener {
                // The position captured at bind time is passed to the listener.
                tabListener.onTabClick(position, iHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        binding = NavMenuItemBinding.inflate(li)
        return NavMenuViewHolder(binding!!)
    }

    inner class NavMenuViewHolder(row: ViewDataBinding) :
        RecyclerView.ViewHolder(row.root){
        var binding: NavMenuItemBinding? = row as NavMenuItemBinding
    }

    /**
     * Unsets the old tab's flag and redraws that row so it returns to the primary colour, then
     * resets selectedPosition to -1. It does nothing when no tab is selected.
     */
    fun clearSelection() {
        if (selectedPosition != -1) {
            tabs[selectedPosition].isSelected = false
            notifyItemChanged(selectedPosition)
            selectedPosition = -1
        }
    }

    // ItemClickListener's names for the selected row and the tab list
    var previousSelected: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    /**
     * Returns the adapter's own list, not a copy, so changes made through it change the rows.
     */
    val arrayList: ArrayList<TabsModel> get() = tabs
}
