/*
 * Tells the view model onboarding was shown, only when isShown is true.
 */
package ru.sylavan.app.presentation.search.ds

fun SearchFragmentDS.markOnboardingShown(isShown: Boolean) {
    if (isShown) {
        viewModel.setOnboardingIsShown()
    }
}
