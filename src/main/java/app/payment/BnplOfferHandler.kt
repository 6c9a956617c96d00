/*
 * Parses a BNPL plan's offer text into URL spans and loads agreement links for them. It returns
 * the parsed offer, or null with nothing loaded when there is no body or no text.
 */
package app.payment

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class BnplOfferHandler(val service: BnplPlanService) {

    suspend fun handle(body: PaymentPlanBnplResponseBody?): ParsedOffer? {
        val parsed = body?.getOfferText()?.let { SdkUtils.parseUrlSpans(it) }
        parsed?.let { service.agreementLinksRepository.loadLinks(AgreementLinksRequest(it.links)) }
        return parsed
    }
}
