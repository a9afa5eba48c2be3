package callbacks

import com.torritra.models.onboarding.Language

/** Receives the event's languages for the language picker. */
interface LanguageSelectListener {
    fun onLanguagesLoaded(languages: List<Language>)
}
