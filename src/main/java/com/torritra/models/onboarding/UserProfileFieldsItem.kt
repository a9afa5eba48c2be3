/*
 * Holds one profile field as Gson reads it from and writes it to JSON, including its labels,
 * options, display and requirement flags, and the user's current answers. Most flags arrive as
 * strings rather than booleans. The answer properties fieldValue, fieldValueArray and
 * groupValueArray are mutable, so the same instance can carry entered input back out.
 */
package com.torritra.models.onboarding

import android.widget.TextView
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every constructor parameter has a default, so a no-argument constructor exists for Gson to use.
 * errorView is transient and never serialized. isOnboarding has no JSON key annotation, so it is
 * matched under its own property name.
 */
data class UserProfileFieldsItem(

    @Transient
    var errorView: TextView? = null,

    @JsonKey("isRequired")
    val isRequired: String? = null,

    @JsonKey("fieldName")
    val fieldName: String? = null,

    @JsonKey("optionsLang")
    val optionsLang: List<OptionsLangItem>? = null,

    @JsonKey("defaultFieldId")
    val defaultFieldId: String? = null,

    @JsonKey("fieldValue")
    var fieldValue: String? = null,

    @JsonKey("fieldTypeId")
    val fieldTypeId: String? = null,

    @JsonKey("isShow")
    val isShow: String? = null,

    @JsonKey("fieldValueArray")
    var fieldValueArray: List<Any?>? = null,

    @JsonKey("isShowToOthers")
    val isShowToOthers: String? = null,

    @JsonKey("isDefault")
    val isDefault: String? = null,

    @JsonKey("isUseInOnoarding")
    val isUseInOnoarding: String? = null,

    @JsonKey("options")
    val options: List<Any?>? = null,

    @JsonKey("selectedOptions")
    val selectedOptions: List<String>? = null,

    @JsonKey("_id")
    val id: String? = null,

    @JsonKey("position")
    val position: String? = null,

    @JsonKey("fieldNameLang")
    val fieldNameLang: HashMap<String, String>? = null,

    @JsonKey("properties")
    val properties: Properties? = null,

    @JsonKey("fieldInstruction")
    val fieldInstruction: String? = null,

    @JsonKey("groupValueArray")
    var groupValueArray: ArrayList<GroupValueItem> = ArrayList<GroupValueItem>(),

    @JsonKey("isGroupRequired")
    val isGroupRequired: String? = null,

    @JsonKey("groupOptions")
    val groupOptions: List<GroupOption>? = null,

    var isOnboarding: Boolean? = false
)
