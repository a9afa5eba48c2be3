// Stand-in for uCrop's com.yalantis.ucrop.UCrop: the extra keys and request codes, and a builder that
// starts UCropActivity with them.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

class UCrop(sourceUri: Uri, destinationUri: Uri) {
    val options = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, sourceUri)
        putParcelable(EXTRA_OUTPUT_URI, destinationUri)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        options.putFloat(EXTRA_ASPECT_RATIO_X, x)
        options.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop = apply {
        options.putInt(EXTRA_MAX_SIZE_X, width)
        options.putInt(EXTRA_MAX_SIZE_Y, height)
    }

    fun start(context: Context, fragment: Fragment) {
        val intent = Intent(context, UCropActivity::class.java).putExtras(options)
        fragment.startActivityForResult(intent, REQUEST_CROP)
    }

    /**
     * Holds only the extra keys: unlike uCrop's Options there are no setters and no withOptions to
     * merge them into the request, and the UCropActivity here reads none of them.
     */
    class Options {
        companion object {
            const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"
            const val EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls"
            const val EXTRA_SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid"
            const val EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor"
            const val EXTRA_TOOL_BAR_COLOR = "com.yalantis.ucrop.ToolbarColor"
            const val EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "com.yalantis.ucrop.UcropToolbarWidgetColor"
        }
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY"
    }
}
