package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * feedId starts null and is a var, so it is set after construction.
 */
class FeedDetailsRequst {

  @b_2("feedId")
  var feedId: String? = null
}
