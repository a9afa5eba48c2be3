package com.google.android.exoplayer2.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dorterex.ProductDetailBottomSheetFragment

/**
 * App click listener that R8 placed in this package: the shop button of a booth product opens the
 * product's link in the browser.
 */
class k_2(val fragment: ProductDetailBottomSheetFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        var link = fragment.product.link ?: return
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://$link"
        }
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
