/*
 * Holds one tab entry parsed from JSON by Gson, with each property bound to its key through the
 * JsonKey alias. Every field is nullable and defaults to null. Flags and both order indices stay
 * strings, so boolean tests or numeric sorting must parse them first.
 */
package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Implements Serializable for Java serialization. A non-null visibleTo list also needs
 * VisibleToItem to be serializable, or writing fails.
 */
data class MobileTabItem(
    @JsonKey("eventSectionMetaId")
    val eventSectionMetaId: String? = null,
    @JsonKey("event_section_meta_name")
    val eventSectionMetaName: String? = null,
    @JsonKey("isVisible")
    val isVisible: String? = null,
    @JsonKey("label")
    val label: String? = null,
    @JsonKey("svgIcon")
    val svgIcon: String? = null,

    @JsonKey("embedCode")
    val embedCode: String? = null,

    @JsonKey("integratedAppId")
    val integratedAppId: String? = null,

    @JsonKey("isPrimary")
    val isPrimary: String? = null,

    @JsonKey("orderIndex")
    val orderIndex: String? = null,

    @JsonKey("visibleTo")
    val visibleTo: List<VisibleToItem>? = null,

    @JsonKey("id")
    val id: String? = null,

    @JsonKey("isMobileview")
    val isMobileview: String? = null,

    @JsonKey("mobileviewOrderIndex")
    val mobileviewOrderIndex: String? = null
) : Serializable
