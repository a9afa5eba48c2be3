package app.listeners

import com.torritra.models.onboarding.UserProfileFieldsItem

/** The most characters a profile field takes, as its length rule gives it (a number in text). */
object FieldLengthHelper {
    @JvmStatic
    fun getMaxLength(item: UserProfileFieldsItem?): String? = item?.properties?.length?.max

    @JvmStatic
    fun getMaxValue(item: UserProfileFieldsItem?): String? = getMaxLength(item)
}
