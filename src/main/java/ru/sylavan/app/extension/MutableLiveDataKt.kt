/*
 * Runs in-place changes, then re-sets the same value so observers are notified.
 */
package ru.sylavan.app.extension

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.mutation(actions: MutableLiveData<T>.() -> Unit) {
    actions()
    // Must run on the main thread, as LiveData requires for setValue.
    this.setValue(value)
}
