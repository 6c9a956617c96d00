/*
 * Acts as a lazily invoked factory that resolves ModalAlertViewModel through the
 * getSharedViewModel extension on the given fragment.
 */
package ru.sylavan.app.presentation.peldalia

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.viewmodel2.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel

/**
 * Получает общую с активностью [ModalAlertViewModel] через Koin.
 */
class PeldaLiaFragmentModalAlertViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {

    /**
     * Each call repeats the lookup, passing the qualifier and parameters through unchanged,
     * including null.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            ModalAlertViewModel::class,
            parameters,
        )
}
