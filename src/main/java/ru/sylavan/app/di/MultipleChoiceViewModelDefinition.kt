/*
 * Builds the multiple-choice filter view model from two caller-supplied parameters plus the
 * analytics interactor taken from the scope.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel

class MultipleChoiceViewModelDefinition: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, MultipleChoiceViewModel> {

    companion object {
        @JvmField
        val instance = MultipleChoiceViewModelDefinition()
    }

    /**
     * Parameters are read by position: index 0 must be the FiltersFlowViewModel and index 1 the
     * CheckBoxListItem, so the caller's parameter order has to match, and a missing or mistyped
     * one fails resolution.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = MultipleChoiceViewModel(
        flowViewModel = parametersHolder.get<FiltersFlowViewModel>(0),
        checkBoxListItem = parametersHolder.get<CheckBoxListItem>(1),
        analyticsInteractor = scope.get<AnalyticsInteractor>(),
    )
}
