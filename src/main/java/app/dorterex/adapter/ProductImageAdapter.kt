/*
 * Shows product pictures in a RecyclerView. onCreateViewHolder inflates a product tile binding.
 * onBindViewHolder loads the row's picture with Glide and sets a DispatchingClickListener on the
 * row. The list is read in place, so changes to it show only after the adapter is notified.
 */
package app.dorterex.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.ProductImagesModel
import config.EventIdProvider
import adapters.DispatchingClickListener
import databinding.ProductItemBinding

class ProductImageAdapter(
    val arrayListProductAndServices: ArrayList<ProductImagesModel>,
    val activity: Activity,
    val context: Context,
    var columnCount: Int,
    var exhibitorId:String
) :
    RecyclerView.Adapter<ProductImageAdapter.ProductViewHolder>() {

    /** The name the tile click dispatcher reads the products by. */
    val products: ArrayList<ProductImagesModel>
        get() = arrayListProductAndServices

    inner class ProductViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast throws ClassCastException unless the holder is built from a ProductItemBinding,
         * as onCreateViewHolder does.
         */
        var binding: ProductItemBinding? = binding as ProductItemBinding
    }

    override fun getItemCount(): Int = arrayListProductAndServices.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {

        if (arrayListProductAndServices[position].img_file_name!!.isNotEmpty()) {
            // With event id 7 and file a.jpg, the URL is baseUrl + exhibitor/products/7/400/a.jpg.
            // An empty file name skips the load and leaves the image view as it is.
            Glide.with(context)
                .load(Store.baseUrl + "exhibitor/products/" + EventIdProvider.eventId + "/400/" + arrayListProductAndServices[position].img_file_name)
                .into(holder.binding!!.productImage)
        }
        // Each bind makes a new listener with this adapter, the current position and the holder,
        // so a recycled view dispatches for the row it now shows.
        holder.itemView.setOnClickListener(DispatchingClickListener(
            this,position,holder))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ProductItemBinding>(
                inflater,
                R.layout.item_virtual_booth_view_profile_product,
                null,
                false
            )
        return ProductViewHolder(binding)
    }
}
