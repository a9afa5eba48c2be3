/*
 * Sets up the Vimeo WebView and loads a generated page that embeds the given player URL in a
 * full-size iframe with autoplay. As a Runnable it can be handed to runOnUiThread by
 * loadVimeoPage, and it reads and writes the activity's binding and firstLoad directly, so the
 * activity's binding must already exist when it runs.
 */
package com.torritra.ui.activity.weldetec

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import web.ProgressWebViewClient
import web.FullscreenChromeClient

/**
 * Loads vimeo page as html to webview
 */
class VimeoPageLoader(
    private val activity: ProductVideoActivity,
    private val vimeoURL: String
) : Runnable {

    /**
     * Must run on the UI thread, because it changes views and WebView settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun run() {

        // Clearing the flag keeps the activity from loading the page a second time.
        activity.firstLoad = false
        activity.binding.videoPlaceholder.visibility = View.GONE

        val bar = activity.binding.webviewProgressVimeo
        val webView = activity.binding.wvVideoVimeo
        // The WebView client receives the spinner and the view it controls.
        webView.webViewClient = ProgressWebViewClient(bar, webView)
        activity.binding.webviewProgressVimeo.indeterminateDrawable.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_IN
        )
        // Lets the iframe's autoplay start without a user tap.
        activity.binding.wvVideoVimeo.settings.mediaPlaybackRequiresUserGesture = false
        activity.binding.wvVideoVimeo.setBackgroundColor(activity.resources.getColor(android.R.color.black))
        activity.binding.wvVideoVimeo.webChromeClient = FullscreenChromeClient(
            activity
        )
        activity.binding.wvVideoVimeo.settings.javaScriptEnabled = true
        activity.binding.wvVideoVimeo.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        activity.binding.wvVideoVimeo.settings.builtInZoomControls = false
        activity.binding.wvVideoVimeo.settings.setSupportZoom(false)
        activity.binding.wvVideoVimeo.settings.loadWithOverviewMode = true
        activity.binding.wvVideoVimeo.settings.useWideViewPort = true
        // The URL is HTML-encoded so quotes in it cannot break out of the src attribute, and
        // "?autoplay=1" is appended. A bottom padding of 56.25% on a zero-height box gives a 16:9
        // frame (9 / 16 = 0.5625).
        activity.binding.wvVideoVimeo.loadDataWithBaseURL(
            "https://www.vimeo.com",
            "<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"/>" +
                    "<meta charset=\"utf-8\"/><meta name=\"viewport\"" +
                    "content=\"user-scalable=no, initial-scale=1.0, " +
                    "maximum-scale=1.0, minimum-scale=1.0, width=device-width\"/>" +
                    "<style>body { margin: 0; width:100%; height:100%; background-color:#000; }" +
                    "html { width:100%; height:100%; background-color:#000; }" +
                    ".container iframe, .container object, .container embed { " +
                    "position: absolute;top: 0; left: 0; width: 100% !important; " +
                    "height: 100% !important; }</style></head><body>" +
                    "<script src=\"https://player.vimeo.com/api/player.js\"></script>" +
                    "<style>.embed-container {position: relative;padding-bottom: 56.25%;" +
                    "height: 0;overflow: hidden;max-width: 100%;}" +
                    ".embed-container iframe, .embed-container object, " +
                    ".embed-container embed {position: absolute;top: 0;left: 0;" +
                    "width: 100%;height: 100%;}</style><div class=\"embed-container\">" +
                    "<iframe title=\"vimeo\" width=\"100%\" height=\"100%\" src=\"${TextUtils.htmlEncode(vimeoURL)}" +
                    "?autoplay=1\"frameBorder=\"0\" allowfullscreen=\"allowfullscreen\" " +
                    "mozallowfullscreen=\"mozallowfullscreen\" msallowfullscreen=\"msallowfullscreen\" " +
                    "oallowfullscreen=\"oallowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\">" +
                    "</iframe></iframe></div></body></html>",
            "text/html",
            "utf-8",
            null
        )

    }

}
