package fragments

import androidx.fragment.app.Fragment

/** A fragment that notes that its request's error has been shown. */
abstract class RetryableFragment : Fragment() {
    var isErrorHandled = false
}
