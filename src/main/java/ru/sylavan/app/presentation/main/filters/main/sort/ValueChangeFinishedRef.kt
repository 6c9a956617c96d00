/*
 * Returns a reference to onValueChangeFinished bound to the given view model.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private fun ValueChangeFinishedRef(receiver: FiltersMainViewModelDS):ValueChangeFinishedRef{
    return receiver::onValueChangeFinished
}
