package app.network

import android.content.Context
import android.view.View

// The forms in which callers use ViewFactory's network and view helpers: as plain functions and as
// extensions.

fun isNetworkConnected(context: Context?): Boolean = ViewFactory.isNetworkAvailable(context)

@JvmName("isNetworkConnectedOf")
fun Context?.isNetworkConnected(): Boolean = ViewFactory.isNetworkAvailable(this)

fun isNetworkAvailable(context: Context?): Boolean = ViewFactory.isNetworkAvailable(context)

@JvmName("isNetworkAvailableOf")
fun Context?.isNetworkAvailable(): Boolean = ViewFactory.isNetworkAvailable(this)

fun makeGone(view: View) = ViewFactory.makeGone(view)

@JvmName("makeGoneOf")
fun View.makeGone() = ViewFactory.makeGone(this)

fun makeVisible(view: View) = ViewFactory.makeVisible(view)

@JvmName("makeVisibleOf")
fun View.makeVisible() = ViewFactory.makeVisible(this)

fun View.hide() = ViewFactory.makeGone(this)
