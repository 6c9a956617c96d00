/*
 * Holds one checkout's chosen recipient, time slot, replacement and payment, a required summary
 * and chip list, plus optional informer, bonus and non-replaceable data.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.order.BonusesConsume

class Checkout(
    val recipient: Recipient?,
    val timeslot: SelectedTimeSlot?,
    val replacement: Replacement?,
    val payment: PaymentMethod?,
    val summary: Summary,
    val chipInformation: List<Chips>,
    val receiptInformer: String?,
    val brataVex: List<BrataVex>?,
    val bonusesConsume: BonusesConsume?,
    val nonReplaceableData: NonReplaceableData?,
)
