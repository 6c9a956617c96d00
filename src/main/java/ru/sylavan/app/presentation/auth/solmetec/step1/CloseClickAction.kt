/*
 * Logs an X-close navigation click for the fragment's screenId, then asks the fragment to show its
 * abort bottom sheet.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

import ru.sylavan.app.domain.analytics.trackXCloseNavigationClick

class CloseClickAction(
    private val fragment: ProfileNameFillingFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.analyticsInteractor.trackXCloseNavigationClick(
            fragment.screenId
        )
        fragment.showAbortBottomsSheet()
    }
}
