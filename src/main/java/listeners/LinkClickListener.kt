package listeners

/** Told which link in a clickable HTML text was tapped (CommonUtils2.setClickableHtml). */
interface LinkClickListener {
    fun onLinkClick(url: String?)
}
