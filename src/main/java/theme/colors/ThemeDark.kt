/*
 * Supplies one fixed palette to the ThemeColors contract. Every getter returns the matching
 * companion field, read at each call, so reassigning a field changes what the shared instance
 * reports from then on.
 */
package theme.colors

class ThemeDark : ThemeColors() {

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
         * Single shared instance that holds no state of its own, since all values live in the
         * fields below. JvmField exposes each one as a plain static field for Java callers.
         */
        @JvmField val instance : ThemeDark = ThemeDark()
        /**
         * Hex literals above Int.MAX_VALUE are Long in Kotlin, so toInt() keeps their low 32 bits
         * as a packed ARGB int.
         */
        @JvmField var primaryText : Int = 0xFF4E4E4E.toInt()
        @JvmField var secondaryText : Int = 0xFF888888.toInt()
        @JvmField var background : Int = 0xFFFFFFFF.toInt()
        @JvmField var disabled : Int = 0x99888888.toInt()
        @JvmField var hint : Int = 0xFFA6A6A6.toInt()
        @JvmField var divider : Int = 0xC0BABABA.toInt()
        @JvmField var emphasis : Int = 0xFF121212.toInt()
        @JvmField var card : Int = 0xFFECECEC.toInt()
        @JvmField var icon : Int = 0xFF5C5C5C.toInt()
        @JvmField var inputBackground : Int = 0xFFF1F1F1.toInt()
        @JvmField var surface : Int = 0xFFF1F1F1.toInt()
        @JvmField var foreground : Int = 0xFF000000.toInt()
    }
}
