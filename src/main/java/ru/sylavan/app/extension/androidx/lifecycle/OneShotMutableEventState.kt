package ru.sylavan.app.extension.androidx.lifecycle

/**
 * A observable data holder for one shot events used in compose view that exposes a [postValue]
 * method that anyone can call.
 *
 * @see OneShotEventState
 */
class OneShotMutableEventState<T>(
    initialValue: T? = null,
) : OneShotEventState<T>(initialValue) {

    fun postValue(newValue: T) {
        _value = newValue
    }

    /**
     * Drops a pending event without delivering it.
     */
    fun reset() {
        _value = null
    }
}
