/*
 * Holds one profile field as Gson decodes it from JSON, with each property filled from the key
 * named in its annotation and FieldNameLang, Properties, GroupOptionsItem and GroupValueData
 * holding the nested objects. Nothing here reads or checks values.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor Gson can use,
 * and any key missing from the JSON stays null. Flags such as isRequired are strings, not
 * booleans, so callers compare text. Lists typed Any? receive Gson's generic element forms, such
 * as maps and doubles.
 */
data class UserProfileFieldsItem(
    @JsonKey("isRequired")
	val isRequired: String? = null,
    @JsonKey("isDisabledOptions")
	val isDisabledOptions: String? = null,
    @JsonKey("fieldName")
	val fieldName: String? = null,
    @JsonKey("isDisabledField")
	val isDisabledField: String? = null,
    @JsonKey("optionsLang")
	val optionsLang: List<Any?>? = null,
    @JsonKey("defaultFieldId")
	val defaultFieldId: String? = null,
    @JsonKey("fieldValue")
	val fieldValue: String? = null,
    @JsonKey("hasOptions")
	val hasOptions: String? = null,
    @JsonKey("fieldTypeId")
	val fieldTypeId: String? = null,
    @JsonKey("isShow")
	val isShow: String? = null,
    @JsonKey("isShowToOthers")
	val isShowToOthers: String? = null,
    @JsonKey("fieldValueArray")
	val fieldValueArray: List<Any?>? = null,
    @JsonKey("isDefault")
	val isDefault: String? = null,
    @JsonKey("isUseInFilter")
	val isUseInFilter: String? = null,
    @JsonKey("isUseInOnoarding")
	val isUseInOnoarding: String? = null,
    @JsonKey("disabledOptionsMsg")
	val disabledOptionsMsg: String? = null,
    @JsonKey("options")
	val options: List<Any?>? = null,
    @JsonKey("selectedOptions")
	val selectedOptions: List<Any?>? = null,
    @JsonKey("_id")
	val id: String? = null,
    @JsonKey("position")
	val position: String? = null,
    @JsonKey("fieldNameLang")
	val fieldNameLang: FieldNameLang? = null,
    @JsonKey("userProfileFieldType")
	val userProfileFieldType: String? = null,
	@JsonKey("properties")
    val properties: Properties? = null,
    @JsonKey("fieldInstruction")
    val fieldInstruction: String? = null,
    @JsonKey("isGroupRequired")
	val isGroupRequired: String? = null,
	@JsonKey("groupOptions")
    val groupOptions: List<GroupOptionsItem?>? = null,
    @JsonKey("defaultFieldName")
    val defaultFieldName: String? = null,
    @JsonKey("groupValueArray")
    val groupValueArray: List<GroupValueData>? = null
)
