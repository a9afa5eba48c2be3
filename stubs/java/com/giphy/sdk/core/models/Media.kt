// Stand-in for the Giphy SDK's com.giphy.sdk.core.models.Media (the served core 1.0.2 has no
// userDictionary). One GIF of the picker's catalogue: its id, the title a search matches and its URL.
package com.giphy.sdk.core.models

class Media(val id: String, val title: String? = null, val url: String? = null) {
    var userDictionary: HashMap<String, String>? = null
}
