package com.torritra.models.feeds

/**
 * One selectable chip of a filter or tag list: its label, whether it is picked, its id, the
 * speaker picture for speaker chips, the value sent for it, the kind of field it belongs to, and
 * whether it is a default chip or one the user may remove.
 */
data class Tags(
    var title: String = "",
    var isSelected: Boolean = false,
    var id: String = "",
    var speakerProfile: String = "",
    var featureValue: String = "",
    var type: String = "",
    var isDefault: Boolean = false,
    var isDeleteNeed: Boolean = false
) {
    /**
     * Java callers write Kotlin's default-argument call out in full: each bit of mask that is set
     * stands for an argument left at its default.
     */
    constructor(
        title: String?, isSelected: Boolean, id: String?, speakerProfile: String?, featureValue: String?,
        type: String?, isDefault: Boolean, isDeleteNeed: Boolean, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) "" else title!!,
        if (mask and 2 != 0) false else isSelected,
        if (mask and 4 != 0) "" else id!!,
        if (mask and 8 != 0) "" else speakerProfile!!,
        if (mask and 16 != 0) "" else featureValue!!,
        if (mask and 32 != 0) "" else type!!,
        if (mask and 64 != 0) false else isDefault,
        if (mask and 128 != 0) false else isDeleteNeed
    )
}
