package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * The user's ticket invoice. The download request sends one back with the event's logo and name
 * and the currency sign filled in.
 */
data class TicketInvoiceResponse(
    @field:SerializedName("discount") var discount: Int? = null,
    @field:SerializedName("invoiceDate") var invoiceDate: String? = null,
    @field:SerializedName("invoiceNo") var invoiceNo: String? = null,
    @field:SerializedName("invoiceTo") var invoiceTo: String? = null,
    @field:SerializedName("processingFee") var processingFee: Int? = null,
    @field:SerializedName("quantity") var quantity: Int? = null,
    @field:SerializedName("subtotal") var subtotal: Int? = null,
    @field:SerializedName("tickets") var tickets: List<TicketsItem>? = null,
    @field:SerializedName("eventLogo") var eventLogo: String? = null,
    @field:SerializedName("eventName") var eventName: String? = null,
    @field:SerializedName("sign") var sign: String? = null,
    @field:SerializedName("currency") var currency: Currency? = null
) {
    /** Java callers write Kotlin's all-defaults call out in full: (null x 12, 4095, null). */
    constructor(
        discount: Int?, invoiceDate: String?, invoiceNo: String?, invoiceTo: String?, processingFee: Int?,
        quantity: Int?, subtotal: Int?, tickets: List<TicketsItem>?, eventLogo: String?, eventName: String?,
        sign: String?, currency: Currency?, mask: Int, marker: Any?
    ) : this(
        discount, invoiceDate, invoiceNo, invoiceTo, processingFee, quantity, subtotal, tickets, eventLogo,
        eventName, sign, currency
    )
}
