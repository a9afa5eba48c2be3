package app.dorterex

/**
 * A booth sheet kept in the first commit only as its Hilt base (HiltPrimaryBoothSheetFragment); no
 * screen opens it.
 */
class PrimaryBoothSheetFragment : HiltPrimaryBoothSheetFragment()
