package app.listeners

import com.torritra.models.onboarding.UserProfileFieldsItem

/** The fewest characters (or group rows) a profile field needs, as its length rule gives it. */
object FieldValueHelper {
    @JvmStatic
    fun getMinLength(item: UserProfileFieldsItem?): String? = item?.properties?.length?.min

    @JvmStatic
    fun getMinValue(item: UserProfileFieldsItem?): String? = getMinLength(item)
}
