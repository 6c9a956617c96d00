/*
 * Binds a ToolbarManager to one view lifecycle. It fills the toolbar on create and again each time
 * sharedLkContext changes.
 */
package ru.sylavan.app.presentation.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe

internal class ToolbarLifecycleObserver(private val toolbarManager: ToolbarManager) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        toolbarManager.appActivityViewModel.sharedLkContext.observeSafe(owner) {
            toolbarManager.setToolbarData()
        }

        // Also called directly so the toolbar is filled even when sharedLkContext holds no value
        // and the cached header has to be used.
        toolbarManager.setToolbarData()
    }
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}
