/*
 * Acts as a deferred factory that resolves PeldaLiaViewModel through the getSharedViewModel
 * extension on the held fragment.
 */
package ru.sylavan.app.presentation.peldalia

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.viewmodel2.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Получает общую с активностью [PeldaLiaViewModel] через Koin.
 */
class PeldaLiaFragmentViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {

    /**
     * The lookup runs on every call, with the qualifier and parameters passed through exactly as
     * given, null included.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            PeldaLiaViewModel::class,
            parameters,
        )
}
