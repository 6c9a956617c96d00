/*
 * Two breadcrumb kinds make up the navigation history: an intent holding a referrer, and a
 * committed screen.
 */
package ru.sylavan.app.presentation.breadcrumbs

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.screenreferrer.ScreenReferrer

sealed class Breadcrumb {
    class IntentBreadcrumb(val screenReferrer: ScreenReferrer) : Breadcrumb()
    class CommitBreadcrumb(val screen: EcomScreen) : Breadcrumb()
}
