// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.themes.GridType.
package com.giphy.sdk.ui.themes

enum class GridType { waterfall }
