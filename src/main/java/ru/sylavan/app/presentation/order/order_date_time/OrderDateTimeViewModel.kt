/*
 * Keeps the sheet's per-fragment state: the positions of the tapped date and time and the lists
 * bound to each adapter.
 */
package ru.sylavan.app.presentation.order.order_date_time

import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class OrderDateTimeViewModel : BaseViewModel() {
    var selectedTimeSlotPosition: Int? = null
    var selectedDateSlotPosition: Int? = null
    val timeSlotsLiveData = MutableLiveData<List<TimeTimeSlot>>()
    val dateSlotsLiveData = MutableLiveData<List<DateTimeSlot>>()

    /**
     * Nothing here clears the positions, so this stays true once both have been tapped.
     */
    fun timeSlotChosen(): Boolean {
        return selectedDateSlotPosition != null && selectedTimeSlotPosition != null
    }
}
