/*
 * Gives another palette through the getter-per-field pattern. Each override returns its companion
 * field when called, so reassigning a field changes the result for every user of the shared
 * instance. A second group of twelve fields, zero until set at runtime, is held here but returned
 * by none of the getters.
 */
package theme.colors

class ThemeLight : ThemeColors() {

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
        /**
         * Literals below 0x80000000 fit in an Int and are written without toInt(). Those starting
         * with 0xFF are Long literals and need it.
         */
        @JvmField var disabled : Int = 0x4E4E4E
        @JvmField var card : Int = 0xFFFFFFFF.toInt()
        @JvmField var icon : Int = 0xFF444444.toInt()
        @JvmField var inputBackground : Int = 0x212121
        @JvmField var surface : Int = 0xF1F1F1
        @JvmField var foreground : Int = 0xFFFFFF
        /**
         * One shared instance; with JvmField, it and every value here are plain static fields for
         * Java callers.
         */
        @JvmField val instance : ThemeLight = ThemeLight()
        @JvmField var primaryText : Int = 0xFFD8D8D8.toInt()
        @JvmField var secondaryText : Int = 0xFF888888.toInt()
        @JvmField var background : Int = 0xFF121212.toInt()
        @JvmField var hint : Int = 0xFFA6A6A6.toInt()
        @JvmField var divider : Int = 0xC09A9A9A.toInt()
        @JvmField var emphasis : Int = 0xFF00FF99.toInt()
        /**
         * Set by GiphyInitializer.init from the gph_* colour resources.
         */
        @JvmField var lightGrey : Int = 0
        /**
         * As with lightGrey, each of these reads 0 until assigned.
         */
        @JvmField var mediumGrey : Int = 0
        @JvmField var slateGrey : Int = 0
        @JvmField var silverGrey : Int = 0
        @JvmField var ashGrey : Int = 0
        @JvmField var greenAccent : Int = 0
        @JvmField var noColor : Int = 0
        @JvmField var graphite : Int = 0
        @JvmField var nearBlack : Int = 0
        @JvmField var paleGrey : Int = 0
        @JvmField var white : Int = 0
        @JvmField var darkGrey : Int = 0
    }
}
