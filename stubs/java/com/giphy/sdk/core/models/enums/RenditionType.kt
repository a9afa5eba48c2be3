// Stand-in for the Giphy SDK's com.giphy.sdk.core.models.enums.RenditionType (the renditions the
// code names).
package com.giphy.sdk.core.models.enums

enum class RenditionType { original, fixedHeight, fixedWidth, fixedWidthSmall }
