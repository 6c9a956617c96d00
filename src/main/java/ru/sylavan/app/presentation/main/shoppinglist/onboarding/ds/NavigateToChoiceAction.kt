/*
 * Wraps the view model's navToPeldaLia call as a no-argument callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds

class NavigateToChoiceAction(
    private val ds: ShoppingListOnboardingBottomSheetDS
) : () -> Unit {

    override operator fun invoke(): Unit = ds.viewModel.navToPeldaLia()
}
