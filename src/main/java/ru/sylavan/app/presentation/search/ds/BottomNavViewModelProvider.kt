/*
 * Supplies a BottomNavViewModel by calling getSharedViewModel on the held fragment, passing the
 * optional Koin qualifier and lazy parameter factory through unchanged.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.viewmodel2.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.sylavan.app.presentation.main.BottomNavViewModel

/**
 * BottomNav view model provider.
 */
class BottomNavViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    /**
     * The lookup runs again on every invoke, and the result is typed only as ViewModel, so callers
     * must cast it.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(
        qualifier,
        BottomNavViewModel::class,
        parameters,
    )
}
