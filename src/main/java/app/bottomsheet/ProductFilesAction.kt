/*
 * Singleton callback taking a ProductFilesModel and a View; its invoke does nothing.
 */
package app.bottomsheet

import android.view.View
import com.torritra.models.dorteRex.ProductFilesModel

object ProductFilesAction : Function2<ProductFilesModel, View, Unit> {
    override fun invoke(p1: ProductFilesModel, p2: View) {}
}
