/*
 * Supplies a shared no-op handler that takes a product file and its view.
 */
package app.session.detail

import android.view.View
import com.torritra.models.dorteRex.ProductFilesModel

class ProductFilesCallback() : Function2<ProductFilesModel, View?, Unit> {
    override fun invoke(productFilesModel: ProductFilesModel, view: View?) {
        // Clicks on product files are ignored here.
    }

    companion object {
        @JvmField
        val INSTANCE = ProductFilesCallback()
    }
}
