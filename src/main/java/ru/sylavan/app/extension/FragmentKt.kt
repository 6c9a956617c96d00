/*
 * Fragment helpers for a view-binding property and back-press handling.
 */
package ru.sylavan.app.extension

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import androidx.viewbinding.ViewBinding

/**
 * The returned delegate holds the binding. Each new view lifecycle gets an observer that clears
 * the binding when that view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> {
    val delegate = ViewLifecycleDelegate<T>()
    // The fragment is the observer's owner, so this runs on every view creation, not just the
    // first.
    viewLifecycleOwnerLiveData.observe(this) {
        it?.lifecycle?.addObserver(ViewLifecycleObserver(delegate))
    }
    return delegate
}

fun Fragment.addOnBackPressedCallback(
    owner: LifecycleOwner = viewLifecycleOwner,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    // requireActivity throws if the fragment is not attached. The default owner,
    // viewLifecycleOwner, throws if no view exists.
    val dispatcher = requireActivity().onBackPressedDispatcher
    // Binding the callback to the owner's lifecycle removes it automatically when that owner is
    // destroyed.
    val callback = dispatcher.addCallback(
        owner = owner,
        onBackPressed = onBackPressed
    )
    return callback
}
