/*
 * Builds a switch callback that passes all five arguments to onSwitchChanged on the fragment's
 * viewModel, reading viewModel at each call.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private fun SwitchChangedLambda(fragment: FiltersMainFragmentDS): SwitchChangedLambda =
    { id, title, value, valuePresentation, valuesId ->
        fragment.viewModel.onSwitchChanged(id, title, value, valuePresentation, valuesId)
    }
