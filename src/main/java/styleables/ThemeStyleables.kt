package styleables

import com.torritra.exin2022.R

/**
 * The attribute arrays the app's custom views pass to obtainStyledAttributes. The views read each
 * value by its position in the array; res/values/attrs.xml declares the attrs in those positions.
 */
object ThemeStyleables {
    @JvmField val CustomThemeTextView: IntArray = R.styleable.CustomThemeTextView
    @JvmField val CustomEditText: IntArray = R.styleable.CustomEditText
    @JvmField val ProgressButton: IntArray = R.styleable.ProgressButton
    @JvmField val CustomThemeSwitchCompatView: IntArray = R.styleable.CustomThemeSwitchCompatView
    @JvmField val CustomThemeFrameLayout: IntArray = R.styleable.CustomThemeFrameLayout
    @JvmField val CustomThemeEditText: IntArray = R.styleable.CustomThemeEditText
    @JvmField val CustomThemeConstraintLayout: IntArray = R.styleable.CustomThemeConstraintLayout
    @JvmField val CustomThemeImageView: IntArray = R.styleable.CustomThemeImageView
    @JvmField val CustomThemeShowMoreTextView: IntArray = R.styleable.CustomThemeShowMoreTextView
    @JvmField val CustomThemeTabLayout: IntArray = R.styleable.CustomThemeTabLayout
    @JvmField val CustomThemeDividerLine: IntArray = R.styleable.CustomThemeDividerLine
    @JvmField val CustomThemeFloatingActionButton: IntArray = R.styleable.CustomThemeFloatingActionButton
    @JvmField val CustomThemeCoordinatorLayout: IntArray = R.styleable.CustomThemeCoordinatorLayout
}
