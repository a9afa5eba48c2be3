package app.bottomsheet2

import callbacks.AlertDialogClickCallback

/** The chat menu's mute confirmation answer (PopupMenuClickListener); it is given nothing to act on. */
class BaseFragment4 : AlertDialogClickCallback
