package ru.sylavan.app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData whose values are not kept for later observers: an observer gets only the values set
 * after it started observing, so a recreated screen does not replay an old event.
 */
class VolatileLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        super.observe(owner) { value ->
            if (version > startVersion) observer.onChanged(value)
        }
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }
}
