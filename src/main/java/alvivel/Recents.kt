package alvivel

import android.content.Context

/**
 * The picker's recently used GIFs, at most [maxItems] of them.
 */
class Recents(val context: Context, val maxItems: Int)
