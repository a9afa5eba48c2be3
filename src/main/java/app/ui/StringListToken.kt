/*
 * Gson type token for a nullable list of nullable strings.
 */
package app.ui

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String?>?>()
