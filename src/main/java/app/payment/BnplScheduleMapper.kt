/*
 * Maps the BNPL payment plan held in body to graph rows, one per payment, and flags the first and
 * last rows. Assign body before calling map.
 */
package app.payment

import spay.sdk.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class BnplScheduleMapper {

    var body: PaymentPlanBnplResponseBody? = null

    fun map(): List<BnplGraphItem>? {
        val response = body
        // A null body or a null payments list yields null, while an empty payments list yields an
        // empty result.
        if (response == null || response.graphBnpl?.payments == null)
            return null
        val result = arrayListOf<BnplGraphItem>()
        response.graphBnpl.payments.forEachIndexed { i, model ->
            // The first payment shows a fixed label, the others show their date as is
            val text =
                if (i == 0) {
                    UiTexts.fromResource(R.string.spay_bnpl_graph_first_item_write_off)
                } else {
                    PlainUiText(model.date)
                }

            result += BnplGraphItem(
                time = text,
                value = model.amount,
                currency = model.currencyCode,
                isFirst = i == 0,
                isLast = i == response.graphBnpl.payments.size - 1,
            )
        }
        return result
    }
}
