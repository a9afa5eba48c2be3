package app.dorterex

/**
 * A booth sheet kept in the first commit only as its Hilt base (HiltSecondaryBoothSheetFragment); no
 * screen opens it.
 */
class SecondaryBoothSheetFragment : HiltSecondaryBoothSheetFragment()
