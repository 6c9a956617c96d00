/*
 * Lambda-based LiveData observation helpers, bound either to a lifecycle owner or, in
 * observePredicateOnce, to no lifecycle at all.
 */
package ru.sylavan.app.extension.androidx.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.sylavan.app.util.SafeObserver

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) =
    this.observe(owner, Observer { observer(it) })

/**
 * The observer is registered with observeForever and removes itself the first time predicateBlock
 * returns true. It is returned so the caller can remove it earlier.
 */
internal fun <T : Any> LiveData<T>.observePredicateOnce(predicateBlock: (T) -> Boolean): Observer<T> {
    val listener = object : Observer<T> {
        override fun onChanged(it: T) {
            if (predicateBlock(it)) {
                removeObserver(this)
            }
        }
    }

    observeForever(listener)
    return listener
}

/**
 * The callback is typed T & Any, so it can only receive non-null values.
 */
fun <T> LiveData<T>.observeSafe(owner: LifecycleOwner, observer: (T & Any) -> Unit) =
    this.observe(owner, SafeObserver(observer))


fun <T : Any> LiveData<T>.observeSafeNonNullable(owner: LifecycleOwner, observer: (T) -> Unit) =
    this.observe(owner, SafeObserver(observer))
