package app.ui

import android.content.Context
import android.content.ContextWrapper

/** The base context of every screen, already configured for the chosen language (BaseActivity). */
class LocaleContextWrapper(base: Context) : ContextWrapper(base)
