// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.GPHContentType (the type the code names).
package com.giphy.sdk.ui

enum class GPHContentType { gif }
