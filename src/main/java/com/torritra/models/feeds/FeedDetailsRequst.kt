/*
 * Request body that Gson writes with the feed id under "feedId".
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

class FeedDetailsRequst {

  @SerializedName("feedId")
  var feedId: String? = null
}
