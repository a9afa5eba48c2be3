/*
 * Holds the text of one comment, empty by default and changeable afterwards.
 */
package com.torritra.models.feeds

data class Comments(
  var comment: String = ""
)
