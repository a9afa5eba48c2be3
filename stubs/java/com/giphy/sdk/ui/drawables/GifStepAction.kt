// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.drawables.GifStepAction.
package com.giphy.sdk.ui.drawables

enum class GifStepAction { NEXT, TERMINATE }
