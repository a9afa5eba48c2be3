package web

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/** Hides the progress bar and shows the web view once the page has loaded. */
class ProgressWebViewClient(private val progressBar: ProgressBar?, private val webView: WebView?) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        progressBar?.visibility = View.GONE
        webView?.visibility = View.VISIBLE
        super.onPageFinished(view, url)
    }
}
