/*
 * Parses submitted bonus text into a Double and exposes it to observers as an Event on
 * consumeBonusesEvent.
 */
package ru.sylavan.app.presentation.order.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class ConsumeBonusesViewModel : BaseViewModel() {

    private val mutableConsumeBonusesEvent = MutableLiveData<Event<Double>>()
    val consumeBonusesEvent: LiveData<Event<Double>> = mutableConsumeBonusesEvent

    /**
     * For example, "1 200,00" becomes "1 200.00", then "1200.00", then 1200.0. Text that still
     * fails to parse, including empty input, posts nothing, so observers keep the last value.
     */
    fun submitBonuses(bonusesInputState: String) {
        // The sheet submits its shown text, grouped with spaces ("1 200,00"), as getInputAsDouble reads it.
        bonusesInputState.replace(',', '.').filter { it != ' ' && it != Typography.nbsp }.toDoubleOrNull()?.also { bonuses ->
            Event(bonuses).also { bonusesEvent ->
                mutableConsumeBonusesEvent.postValue(bonusesEvent)
            }
        }
    }

}
