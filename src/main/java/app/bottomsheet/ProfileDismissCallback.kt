package app.bottomsheet

/** The listener the lead sheet gives the full profile it opens; a bookmark change there needs nothing here. */
class ProfileDismissCallback : PeopleProfileSheet.ActionListener {
    override fun onBookmarkChanged(position: Int, isBookmarked: Boolean) {}
}
