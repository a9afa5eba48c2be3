package com.torritra.models

import com.torritra.models.onboarding.Language

/**
 * Posted when the event's languages are known, for the language settings screen.
 */
class SupportedLanguage {
    var supportedLanguages: List<Language?>? = null
}
