/*
 * Gson type token for deserializing a single nullable Profile.
 */
package app.ui

import com.torritra.models.navigate.Profile
import com.google.gson.reflect.TypeToken

class ProfileToken : TypeToken<Profile?>()
