package giphy.media

/**
 * Holds a set of tags for each key.
 */
class TagStore {

    /**
     * A key with no entry has no tags; each set holds a tag at most once.
     */
    val tagsByKey = hashMapOf<String, HashSet<String>>()
}
