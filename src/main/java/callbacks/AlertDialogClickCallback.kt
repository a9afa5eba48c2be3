package callbacks

/**
 * What a confirmation dialog or sheet reports: its positive or its negative button was pressed.
 * Both do nothing unless the listener overrides them.
 */
interface AlertDialogClickCallback {
    fun onPositiveClick() {}

    fun onNegativeClick() {}
}
