package gamification

import androidx.fragment.app.Fragment

/** A gamified room's passcode step; errors reach it through the shared list observer (kind 24). */
class GamifiedPasscodeFragment : Fragment()
