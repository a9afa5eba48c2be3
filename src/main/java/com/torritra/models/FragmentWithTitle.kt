package com.torritra.models

import androidx.fragment.app.Fragment

/**
 * One page of a tabbed screen: the tab's title and the fragment it shows.
 */
data class FragmentWithTitle(val title: String, val fragment: Fragment)
