/*
 * Single shared two-argument function that takes a product files model and an optional view, does
 * nothing with either, and returns Unit.
 */
package app.dorterex

import android.view.View
import com.torritra.models.dorteRex.ProductFilesModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object ProductFilesClickListener : Lambda<Unit>(2), Function2<ProductFilesModel, View?, Unit> {
    override fun invoke(productFilesModel: ProductFilesModel, view: View?) {}
}
