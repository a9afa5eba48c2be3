/*
 * Lists brochure files, and each entry's progress sets the row's download state. Progress 0 shows
 * the download icon, a value between 0 and 99 shows the percentage and the progress bar, and a
 * value equal to completeProgress brings the download icon back. A tap on the row goes to
 * fallbackListener with the holder's current adapter position. A tap on the download icon goes to
 * clickListener with the position captured at bind time. Both listeners start as the same object.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.dorteRex.ProductFilesModel
import databinding.ItemExhibitorCentralBroucherBinding
import weldetec.ExhibitorBrochureFragment
import app.ui.CommonUtils2

class BrochureAdapter(private var broucherList: ArrayList<ProductFilesModel>,
                      context: Context,
                      var activity: Activity?,
                      exhibitorBrochureFragment: ExhibitorBrochureFragment?,
                      private var clickListener: OnBrochureClickListener?,
                      ) : RecyclerView.Adapter<BrochureAdapter.BrochureViewHolder>() {

    /**
     * Starts as the same listener as clickListener, and only row taps use it.
     */
    private var fallbackListener: OnBrochureClickListener? = clickListener

    /**
     * The progress value treated as finished, which restores the download icon. It is public, so
     * callers can change it.
     */
    var completeProgress = 99


    override fun getItemCount() = broucherList.size

    override fun onBindViewHolder(holder: BrochureViewHolder, position: Int) {

        // Progress 0 means no download is in progress for this row.
        if (broucherList[position].progress == 0) {
            holder.binding!!.ivDownload.visibility = View.VISIBLE
            holder.binding!!.layoutProgress.visibility = View.GONE

            //Set icon according to file extension
            val iconRes = CommonUtils2.instance.getFileIconRes(broucherList[holder.bindingAdapterPosition].real_filename ?: "")
            holder.binding?.ivFileIcon?.setImageResource(iconRes)

        }else {
            holder.binding!!.ivDownload.visibility = View.GONE
            holder.binding!!.layoutProgress.visibility = View.VISIBLE

            // For example, progress 42 is shown as "42%".
            holder.binding!!.tvProgress.text = "" + broucherList[position].progress + "" + "%"

            //Set icon according to file extension
            val iconRes = CommonUtils2.instance.getFileIconRes(broucherList[holder.bindingAdapterPosition].real_filename ?: "")
            holder.binding?.ivFileIcon?.setImageResource(iconRes)

            // When progress reaches completeProgress, the row shows the download icon again and
            // the bar keeps its last value.
            if (!(broucherList[position].progress == completeProgress)) {
                holder.binding!!.progressBar.progress = broucherList[position].progress!!
            } else {
                holder.binding!!.ivDownload.visibility = View.VISIBLE
                holder.binding!!.layoutProgress.visibility = View.GONE
            }
        }

        // The file name is set only when present; otherwise the row's file name is cleared.
        if (!broucherList[position].real_filename.isNullOrEmpty()) {
            holder.binding!!.tvFileName.text = broucherList[position].real_filename
        } else {
            holder.binding!!.tvFileName.text = ""
        }

        holder.itemView.setOnClickListener {
            // Reads the holder's position when the tap happens, not when the row was bound.
            fallbackListener?.onItemClick(holder.bindingAdapterPosition)
        }

        holder.binding!!.ivDownload.setOnClickListener {
            // Passes the position captured during this bind rather than the holder's current one.
            clickListener?.onItemClick(position)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrochureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemExhibitorCentralBroucherBinding = ItemExhibitorCentralBroucherBinding.inflate(inflater)
        return BrochureViewHolder(binding)
    }


    /**
     * Receives the adapter position of the tapped row or download icon.
     */
    interface OnBrochureClickListener {
        fun onItemClick(position: Int)
    }

    inner class BrochureViewHolder(binding: ItemExhibitorCentralBroucherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ItemExhibitorCentralBroucherBinding? = binding
    }

}
