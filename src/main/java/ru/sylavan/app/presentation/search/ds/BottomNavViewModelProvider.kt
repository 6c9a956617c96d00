package ru.sylavan.app.presentation.search.ds

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel

/**
 * BottomNav view model provider.
 */
class BottomNavViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: ho.a_2?,
    private val parameters: (() -> Any)?,
) : Function0<ViewModel> {
    /**
     * Resolves the view model for this fragment, with the given qualifier and parameters.
     */
    override fun invoke(): ViewModel = un.a_2.a(
        fragment,
        qualifier,
        BottomNavViewModel::class,
        parameters,
    )
}
