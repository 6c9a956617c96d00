/*
 * Lifecycle stop-or-dispose result that posts true to the fragment's
 * bottomNavViewModel.bottomNavVisibility when the effect stops or is disposed.
 */
package ru.sylavan.app.presentation.search.ds

class OnStopOrDisposeEffect(
    scope: androidx.lifecycle.compose.LifecycleStartStopEffectScope,
    val fragment: SearchFragmentDS
) : androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult {

    override fun runStopOrDisposeEffect() {
        fragment.bottomNavViewModel.bottomNavVisibility.postValue(true)
    }
}
