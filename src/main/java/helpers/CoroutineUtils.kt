package helpers

/** Colour-alpha helper: an opacity in percent as the two hex digits of an ARGB colour string. */
object CoroutineUtils {

    /** 100 gives "FF", 50 gives "80", 0 gives "00". */
    @JvmStatic
    fun formatHex(percent: Int): String = String.format("%02X", Math.round(percent * 255 / 100f))

    @JvmStatic
    fun alphaHex(percent: Int): String = formatHex(percent)

    @JvmStatic
    fun toHex(percent: Int): String = formatHex(percent)
}
