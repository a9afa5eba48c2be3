package app.bottomsheet2

import callbacks.AlertDialogClickCallback

/** The chat menu's block confirmation answer (PopupMenuClickListener); it is given nothing to act on. */
class BlockConversationListener : AlertDialogClickCallback
