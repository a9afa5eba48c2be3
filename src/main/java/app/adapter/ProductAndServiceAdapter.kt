/*
 * Binds product and service entries to cards that show a title, an HTML description and a product
 * image loaded with Glide. The constructor list is used directly as products, so its size and
 * order set the list. Tapping a card reports onSelectionChanged(true, position) to the current
 * listener, while the details button gets an ItemClickListener built from this adapter, the holder
 * and the position.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ProductImagesModel
import config.EventIdProvider
import databinding.ProductItemBinding

class ProductAndServiceAdapter(
    productAndServiceList: ArrayList<ProductImagesModel>,
    val context: Context,
    exhibitorResponse: ExhibitorResponse,
    listener: SelectionListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products: ArrayList<ProductImagesModel> = productAndServiceList
    var listener: SelectionListener? = listener
    private var fallbackListener: SelectionListener? = listener


    interface SelectionListener {
        /**
         * Receives card taps; this adapter always passes true for isPro.
         */
        fun onSelectionChanged(isPro: Boolean, pos: Int)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class ProductViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var binding: ProductItemBinding? = binding as ProductItemBinding
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ProductViewHolder = viewHolder as ProductViewHolder
        var profile = ""
        // Clears both texts first so a reused row does not keep the previous product's title or
        // description when the new one is missing or empty.
        holder.binding!!.titleText.text = ""
        holder.binding!!.descriptionText.text = ""
        products[position].title?.let {
            if (it.isNotEmpty()) {
                holder.binding!!.titleText.text = it
            }
        }
        products[position].description?.let {
            if (it.isNotEmpty()) {
                // FROM_HTML_MODE_LEGACY needs API 24 (N); older versions use the single-argument
                // fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.binding!!.descriptionText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    holder.binding!!.descriptionText.text = Html.fromHtml(it)
                }
            }
        }

        products[position].img_file_name?.let {
            if (it.isNotEmpty()) {
                // For file "a.jpg" the URL is Store.imageBaseUrl, then "exhibitor/products/", then
                // EventIdProvider.eventId, then "/400/a.jpg"; without a file name profile stays
                // empty and is still passed to Glide.
                profile =
                    "${Store.imageBaseUrl}exhibitor/products/${EventIdProvider.eventId}/400/$it"
            }
        }

        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(profile)
        requestBuilder.into(holder.binding!!.productImage)
        // Reads listener at click time, so assigning a new listener later changes who receives
        // taps on rows already bound.
        holder.binding!!.root.setOnClickListener {
            listener!!.onSelectionChanged(true, position)
        }

        holder.binding!!.detailsButton.setOnClickListener(
            ItemClickListener(
                this,
                holder,
                position
            )
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductItemBinding.inflate(inflater)
        return ProductViewHolder(binding)

    }
}
