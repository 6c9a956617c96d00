/*
 * Signal is a LiveData of Unit events. call sets a new Event on the main thread, and postCall
 * posts one from any thread.
 */
package ru.sylavan.app.extension.androidx.lifecycle

import androidx.lifecycle.MutableLiveData

typealias Signal = MutableLiveData<Event<Unit>>

fun MutableLiveData<Event<Unit>>.call() {
    this.value = Event(Unit)
}

fun MutableLiveData<Event<Unit>>.postCall() {
    this.postValue(Event(Unit))
}
