package theme.colors

/**
 * The colour set a theme gives the GIF picker; ThemeDefault, ThemeLight and ThemeDark supply it.
 */
abstract class ThemeColors {
    abstract fun emphasisColor(): Int
    abstract fun foregroundColor(): Int
    abstract fun backgroundColor(): Int
    abstract fun primaryTextColor(): Int
    abstract fun disabledColor(): Int
    abstract fun secondaryTextColor(): Int
    abstract fun dividerColor(): Int
    abstract fun surfaceColor(): Int
    abstract fun cardColor(): Int
    abstract fun iconColor(): Int
    abstract fun inputBackgroundColor(): Int
    abstract fun hintColor(): Int
}
