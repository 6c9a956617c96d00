/*
 * Body of a resume-pause effect that asks the fragment's view model for initial data each time the
 * lifecycle resumes. Its pause-or-dispose handler is empty, so nothing is undone on pause or
 * dispose.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class ReloadOnResumeEffect(
    private val fragment: MoreFragmentDS,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        fragment.viewModel.getInitialData()
        return scope.onPauseOrDispose {}
    }
}
