package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * The user's ticket invoice. The download request sends one back with the event's logo and name
 * and the currency sign filled in.
 */
data class TicketInvoiceResponse(
    @field:b_2("discount") var discount: Int? = null,
    @field:b_2("invoiceDate") var invoiceDate: String? = null,
    @field:b_2("invoiceNo") var invoiceNo: String? = null,
    @field:b_2("invoiceTo") var invoiceTo: String? = null,
    @field:b_2("processingFee") var processingFee: Int? = null,
    @field:b_2("quantity") var quantity: Int? = null,
    @field:b_2("subtotal") var subtotal: Int? = null,
    @field:b_2("tickets") var tickets: List<TicketsItem>? = null,
    @field:b_2("eventLogo") var eventLogo: String? = null,
    @field:b_2("eventName") var eventName: String? = null,
    @field:b_2("sign") var sign: String? = null,
    @field:b_2("currency") var currency: Currency? = null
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
