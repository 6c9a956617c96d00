/*
 * Holds the state for the slot restriction flow. An info click records the clicked time and date
 * slots and looks up that slot's restriction. Depending on the restriction type, it then shows a
 * snackbar, or posts the restriction and opens a bottom sheet. Confirming raises a one-shot save
 * signal, exposed read-only as saveSlotSignal. Refresh does nothing, and errors are never shown
 * fullscreen.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.data.model.response.order.TimeslotRestriction
import ru.sylavan.app.data.model.response.order.TimeslotRestrictionType
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call

class OrderDateTimeViewModelDS : BaseComposeViewModelDS() {

    /**
     * These are set on every info click, before any restriction lookup, so they hold the last
     * clicked slots even when no restriction applies.
     */
    var currentTimeSlot: TimeTimeSlot? = null
    var currentDateSlot: DateTimeSlot? = null
    var timeslotRestrictionLiveData: MutableLiveData<TimeslotRestriction> =
        MutableLiveData<TimeslotRestriction>()

    /**
     * This is the private mutable source; callers get only the read-only OneShotEventState view
     * below.
     */
    private val saveSlotSignalState = OneShotMutableEventState<Unit>()
    val saveSlotSignal: OneShotEventState<Unit> = saveSlotSignalState

    fun callSaveSlotSignal() = saveSlotSignalState.call()

    /**
     * The sheet's primary button submits the chosen slot whether or not the restriction applies.
     */
    fun onTimeslotRestrictionConfirmed(isApplicable: Boolean) {
        callSaveSlotSignal()
    }

    fun handleOnTimeSlotInfoClick(
        timeSlot: TimeTimeSlot,
        dateSlot: DateTimeSlot,
        timeslotsRestrictions: List<TimeslotRestriction>?,
        onOpenBS: () -> Unit
    ) {
        currentTimeSlot = timeSlot
        currentDateSlot = dateSlot
        // Matches on restrictionId; a null list or no match leaves the restriction null, which
        // falls to the no-op branch.
        val timeslotRestriction =
            timeslotsRestrictions?.firstOrNull { it.id == timeSlot.restrictionId }
        when (timeslotRestriction?.type) {
            TimeslotRestrictionType.SNACKBAR -> {
                // A missing description falls back to the generic unexpected-error snackbar.
                timeslotRestriction.description?.let {
                    showSnackbar(CommonSideEffect.SnackBar.notification(it))
                } ?: showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
            }

            TimeslotRestrictionType.BOTTOMSHEET -> {
                timeslotRestrictionLiveData.postValue(timeslotRestriction)
                onOpenBS.invoke()
            }

            else -> {
                // No action required
            }
        }
    }

    override fun onRefreshClick() {
        // Not required
    }

    override fun isFullscreenError(): () -> Boolean = { false }
}
