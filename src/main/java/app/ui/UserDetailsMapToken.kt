/*
 * A Gson TypeToken keeps the full HashMap<Int, LoggedInUserDetails> type available for
 * deserialization.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.torritra.models.user.LoggedInUserDetails

class  UserDetailsMapToken() : TypeToken<HashMap<Int, LoggedInUserDetails>>()
