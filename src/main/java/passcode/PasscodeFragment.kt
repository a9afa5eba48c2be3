package passcode

import androidx.fragment.app.Fragment

/** A room's passcode step; errors reach it through the shared list observer (kind 27). */
class PasscodeFragment : Fragment()
