/*
 * Chosen time slot with all-nullable fields; deliveryDate and additional default to null.
 */
package ru.sylavan.app.domain.model.order

data class SelectedTimeSlot(
    val id: Int?,
    val deliveryDateText: String?,
    val timeslotFrom: String?,
    val timeslotTo: String?,

    val deliveryDate: String? = null,
    val additional: Boolean? = null,
) {
}
