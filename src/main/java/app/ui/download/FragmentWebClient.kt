/*
 * Drives page-load UI and link routing for a WebViewFragment. A finished page hides the progress
 * bar and reveals the content layout, while a load error only hides the progress bar. Every
 * navigation first stores its URL in the fragment's currentUrl, then defers to
 * WebViewFragment.handleUrlLoading. That call's Boolean decides whether the WebView loads the URL
 * itself (false) or the fragment has taken it over (true).
 */
package app.ui.download

import android.annotation.TargetApi
import android.os.Build
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class FragmentWebClient(val fragment: WebViewFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        fragment.binding.progressBar.visibility = GONE
        if (fragment.binding.contentLayout.visibility == GONE) {
            fragment.binding.contentLayout.visibility = VISIBLE
        }
    }

    override fun onReceivedError(view: WebView,
                                 request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        fragment.binding.progressBar.visibility = GONE
    }

    /**
     * On API 24 and up the WebResourceRequest overload below is called instead of this one.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        fragment.currentUrl = url
        return WebViewFragment.handleUrlLoading(fragment, view, url)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        fragment.currentUrl = request.url.toString()
        return WebViewFragment.handleUrlLoading(fragment, view, request.url.toString())
    }

}
