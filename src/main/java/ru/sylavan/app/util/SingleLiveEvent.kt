/*
 * Delivers each value set through setValue to observers once. setValue raises a pending flag, and
 * the wrapper added in observe passes a change on only if it clears that flag first, so just one
 * observer receives it. setValueInternal stores a value without raising the flag, so the wrappers
 * skip it.
 */
package ru.sylavan.app.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T : Any?> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            timber.log.Timber.w("SingleLiveEvent: more than one active observer")
        }
        super.observe(owner, { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun setValueInternal(t: T?) {
        super.setValue(t)
    }

    fun startEvent(t: T?) {
        value = t
    }

    @MainThread
    fun call() {
        value = null
    }

    fun postCall() {
        postValue(null)
    }

    /**
     * Clears a pending delivery so an observer added later doesn't receive the current value.
     */
    fun resetLiveData() {
        pending.compareAndSet(true, false)
    }
}
