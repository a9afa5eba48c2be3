// Invented name of the Kotlin stdlib's kotlin.text.Charsets: its UTF-8, the default charset of
// `bufferedReader()`.
package app.util

import java.nio.charset.Charset

object CharsetConstants {
    @JvmField
    val DEFAULT_CHARSET: Charset = Charsets.UTF_8
}
