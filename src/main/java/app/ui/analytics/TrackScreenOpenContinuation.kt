package app.ui.analytics

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener

/**
 * Публикует событие ECommerce об открытии экрана.
 *
 * @param screen   тип экрана.
 * @param params   доп. параметры.
 */
suspend fun BaseFragment<*>.trackScreenOpen(
    screen: EcomScreen,
    params: Map<String, String>? = null
) {
    // Throws ClassCastException if the host activity does not implement BreadcrumbsListener, and
    // fails if the fragment is detached.
    val breadcrumbListener = activity as BreadcrumbsListener
    breadcrumbListener.trackCommittedScreenView(screen, params)
}
