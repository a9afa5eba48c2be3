package contest.ui

/** An organiser's profile, opened from their contest comment; shown as any author's. */
class AdminProfileActivity : UserProfileActivity()
