package app.tortetia

/**
 * Appends a non-empty list to the fragment's photo list; an empty list changes nothing.
 */
class ContestListAddedHandler(val fragment: CreateContestFragment) : (List<Any?>) -> Unit {

    override fun invoke(list: List<Any?>) {
        if (!list.isEmpty()) {
            fragment.getPhotoPictures().addAll(list)
        }
    }
}
