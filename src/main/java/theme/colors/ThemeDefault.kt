/*
 * Gives the default palette through the same getter-per-field pattern. Each override returns a
 * companion field at call time, so a changed field is seen by every caller of the shared instance.
 * The companion also holds a second group of colour fields, filled in at runtime, that none of
 * these getters return.
 */
package theme.colors

class ThemeDefault : ThemeColors(){

    override fun emphasisColor(): Int {
        return emphasis
    }

    override fun foregroundColor(): Int {
        return foreground
    }

    override fun backgroundColor(): Int {
        return background
    }

    override fun primaryTextColor(): Int {
        return primaryText
    }

    override fun disabledColor(): Int {
        return disabled
    }

    override fun secondaryTextColor(): Int {
        return secondaryText
    }

    override fun dividerColor(): Int {
        return divider
    }

    override fun surfaceColor(): Int {
        return surface
    }

    override fun cardColor(): Int {
        return card
    }

    override fun iconColor(): Int {
        return icon
    }

    override fun inputBackgroundColor(): Int {
        return inputBackground
    }

    override fun hintColor(): Int {
        return hint
    }

    companion object {
        @JvmField var card : Int = 0xFFFFFFFF.toInt()
        @JvmField var icon : Int = 0xFF444444.toInt()
        /**
         * Values that fit in an Int need no toInt(), unlike the literals starting with 0xFF, which
         * Kotlin types as Long.
         */
        @JvmField var inputBackground : Int = 0xF1F1F1
        @JvmField var surface : Int = 0xF1F1F1
        /**
         * foreground stays 0 until something assigns it.
         */
        @JvmField var foreground : Int = 0
        /**
         * Getters read the fields when called, so where instance sits in this list does not change
         * what they return.
         */
        @JvmField val instance : ThemeDefault = ThemeDefault()
        @JvmField var primaryText : Int = 0xFF4E4E4E.toInt()
        @JvmField var secondaryText : Int = 0xFF888888.toInt()
        @JvmField var background : Int = 0xFFF1F1F1.toInt()
        @JvmField var disabled : Int = 0xFF888888.toInt()
        @JvmField var hint : Int = 0xFFA6A6A6.toInt()
        @JvmField var divider : Int = 0xC0BABABA.toInt()
        @JvmField var emphasis : Int = 0xFF121212.toInt()
        /**
         * Set by GiphyInitializer.init from the gph_* colour resources.
         */
        @JvmField var lightSteel : Int = 0
        /**
         * Like lightSteel, each of these starts at 0, so reading one before it is assigned gives
         * 0.
         */
        @JvmField var mediumSlate : Int = 0
        @JvmField var paleWhite : Int = 0
        @JvmField var silverGrey : Int = 0
        @JvmField var ashGrey : Int = 0
        @JvmField var greenAccent : Int = 0
        @JvmField var noColor : Int = 0
        @JvmField var graphite : Int = 0
        @JvmField var paleGrey : Int = 0
        @JvmField var paleGrey2 : Int = 0
        @JvmField var blackText : Int = 0
        @JvmField var mediumSlateCopy : Int = 0
    }
}
