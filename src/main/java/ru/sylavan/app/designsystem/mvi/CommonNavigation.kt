package ru.sylavan.app.designsystem.mvi

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

/** Навигация, общая для всего приложения. */
interface CommonNavigation {

    // base navigation's
    object Stub : CommonNavigation

    /**
     * Object rather than data class, so every use is the same singleton and when-branches match by
     * identity.
     */
    object Dismiss : CommonNavigation

    object Back : CommonNavigation

    /**
     * A null forcedScreenId is the default, so a plain Close carries no screen and two such values
     * compare equal.
     */
    data class Close(val forcedScreenId: EcomScreen? = null) :
            CommonNavigation

    // transitions between top level of navigation

    object ToChangeContex : CommonNavigation

    /**
     * Unlike ToMainFlow, the name marks this as the variant that also resets navigation state on
     * the way to the main screen.
     */
    object ToMainWithReset : CommonNavigation

    object ToDeviceNotificationsSettings : CommonNavigation

    object ToDesignSystemDemo : CommonNavigation

    object ToChat : CommonNavigation

    object ToProfileFlow : CommonNavigation

    object ToAuthFlow : CommonNavigation

    object BackFromAuthFlow : CommonNavigation

    object ToFeedbackFlow : CommonNavigation

    object ToStoresFlow : CommonNavigation

    object ToMessageList : CommonNavigation

    /**
     * navigateToMain defaults to true, so callers must pass false explicitly to keep the current
     * screen after choosing.
     */
    data class ToPeldaLia(
        val receivingMethod: SelectedReceivingMethod,
        val navigateToMain: Boolean = true
    ) : CommonNavigation

    // browser & deeplinks

    data class OpenPdfByUrl(val pdfUrl: String) : CommonNavigation

    /**
     * Takes either a web URL or a deeplink in one string, unlike HandleUrl and OpenInBrowser,
     * which take only a URL.
     */
    data class HandleUrlOrDeeplink(val urlOrDeeplink: String) : CommonNavigation

    data class HandleUrl(val url: String) : CommonNavigation

    data class OpenInBrowser(val url: String) : CommonNavigation

    data class DialPhone(val phone: String) : CommonNavigation

    // static pages

    data class ToStaticPage(val page: Int, val section: Int) : CommonNavigation

    // P.S. для items касающихся FAQ, в случае обычного перехода.
    // Дадут в качестве аргументов boolean = false и topicItem = null
    // Для items касающихся FAQ, в случае перехода по пушу/из профиля.
    // Дадут в качестве аргументов boolean = true и topicItem с необходимыми данными
    data class ToFAQFlow(
        val isCategoryDetailed: Boolean = false,
        val topicItem: FaqTopicDomain? = null
    ) : CommonNavigation

    object ToCatalogFlow : CommonNavigation

    object ToMainFlow : CommonNavigation
}
