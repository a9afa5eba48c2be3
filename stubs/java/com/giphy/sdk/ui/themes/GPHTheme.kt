// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.themes.GPHTheme.
package com.giphy.sdk.ui.themes

enum class GPHTheme { Automatic }
