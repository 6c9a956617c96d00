/*
 * Holds the order parameters model and turns an OrderSummary back into its response form.
 * Parameters mixes read-only fields filled from the server answer with mutable fields that the
 * order screens can set in place on the same instance. isChangeRestricted maps the nullable
 * changeRestricted flag onto ChangeOrderRestriction. toResponse narrows the summary figures to Int
 * for OrderSummaryResponse.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.request.BonusesSubmittedRequest
import ru.sylavan.app.data.model.request.CartChangedItemRequest
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.order.OrderSummaryResponse
import ru.sylavan.app.data.model.response.order.TimeslotRestriction
import ru.sylavan.app.domain.model.SavedStore

/**
 * The parameters of an order being placed or changed: what the checkout answer holds (built by
 * ParametersResponse.toDomainModel, positional up to recipients) and what the order screens set
 * before UpdateParametersRequest is built from it (fromDomainModel).
 */
data class Parameters(
    val number: String? = null,
    val deliveryMethod: Int? = null,
    val totalCost: Double? = null,
    var summary: OrderSummary? = null,
    var chipInformation: List<Chips> = emptyList(),
    val storeSaved: SavedStore? = null,
    val pvzSaved: SavedStore? = null,
    var address: AddressDetails? = null,
    var recipient: Recipient? = null,
    var timeslot: SelectedTimeSlot? = null,
    var replacement: Replacement? = null,
    var payment: PaymentMethod? = null,
    var appliedPromos: List<String>? = null,
    var promosForCheck: List<String>? = null,
    var products: List<CartChangedItemRequest>? = null,
    val receiptInformer: String? = null,
    val replacements: List<Replacement>? = null,
    val timeslots: List<DateTimeSlot>? = null,
    val paymentMethods: PaymentMethods? = null,
    val recipients: List<Recipient>? = null,
    var nonReplaceableSettingsItems: List<NonReplaceableSettingsItemRequest>? = null,
    var bonusesSubmittedRequest: BonusesSubmittedRequest? = null,
    val nonReplaceableData: NonReplaceableData? = null,
    val changeRestricted: Boolean? = null,
    val timeslotsRestrictions: List<TimeslotRestriction>? = null,
) {
    /**
     * Restricted only when the answer said so; an absent flag leaves the order changeable.
     */
    val isChangeRestricted: ChangeOrderRestriction
        get() = if (changeRestricted == true) ChangeOrderRestriction.TOTAL_CHANGE_RESTRICTION
        else ChangeOrderRestriction.NO_RESTRICTIONS

    /**
     * isChangeRestricted returns only NO_RESTRICTIONS or TOTAL_CHANGE_RESTRICTION, never
     * TIMESLOT_CHANGE_RESTRICTION.
     */
    enum class ChangeOrderRestriction { NO_RESTRICTIONS, TIMESLOT_CHANGE_RESTRICTION, TOTAL_CHANGE_RESTRICTION }
}

/**
 * Arguments are passed by position, so their order must match OrderSummaryResponse's constructor.
 * For Double fields, toInt drops the fraction toward zero, so a total of 149.99 becomes 149.
 * basketCost and deliveryPrice stay null when absent, and the sixth argument is always 0.
 */
fun OrderSummary.toResponse(): OrderSummaryResponse {
    return OrderSummaryResponse(
        this.basketWeight.toInt(),
        this.quantity,
        this.quantityText,
        this.basketCost?.toInt(),
        this.deliveryPrice?.toInt(),
        0,
        this.discount.toInt(),
        this.total.toInt(),
        this.weightNotification,
        this.bonusesConsume,
        this.bonusesAccrual,
        this.currentOrderPrice,
        this.serviceChargePrice
    )
}
