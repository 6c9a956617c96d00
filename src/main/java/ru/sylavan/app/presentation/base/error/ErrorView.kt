package ru.sylavan.app.presentation.base.error

import androidx.annotation.StringRes
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination

/**
 * Основные методы отображения ошибок.
 */
interface ErrorView {
    /**
     * Скрыть/отобразить отображение ошибки.
     *
     * @param show признак отображения/скрытия
     */
    fun toggleVisibility(show: Boolean)

    /**
     * Отобразить ошибку аутентификации.
     */
    fun showAuthFailed()

    /**
     * Отобразить ошибку
     * @param message текст ошибки
     * @param navParams объект с параметрами навигации
     */
    fun showErrorMessage(@StringRes message: Int, navParams: LinkNavigationParamsWithDestination? = null)

    /**
     * Отобразить ошибку
     * @param message текст ошибки
     */
    fun showErrorMessage(message: String, navParams: LinkNavigationParamsWithDestination?)

    /**
     * Отобразить устаревшую версию приложения.
     * @param navParams объект с параметрами навигации
     */
    fun showAppNotSupported(navParams: LinkNavigationParamsWithDestination?)

    /**
     * Отображение ошибки отсутствия интернета.
     */
    fun showNetworkError()

    /**
     * Отображение ошибки доступа к сервисам Google
     */
    fun showNoGmsError()

    /**
     * Отображение ошибки доступа к сервисам Huawei
     */
    fun showNoHmsError()

    /**
     * Отображение неизвестной ошибки.
     * @param navParams объект с параметрами навигации
     */
    fun showUnexpectedError(navParams: LinkNavigationParamsWithDestination? = null)

    /**
     * Отображение ошибки доступа API (проблема с VPN).
     * @param navParams объект с параметрами навигации
     */
    fun showCFVPNError(navParams: LinkNavigationParamsWithDestination?)

    /**
     * Отображение ошибки доступа API (неизвестная ошибка запроса по неизвестной причине).
     * @param navParams объект с параметрами навигации
     */
    fun showCFIncorrectRequestError(navParams: LinkNavigationParamsWithDestination?)

    /**
     * Отображение ошибки доступа API.
     * @param navParams объект с параметрами навигации
     */
    fun showWAFIncorrectRequestError(navParams: LinkNavigationParamsWithDestination?)

    /**
     * Отображение критической ошибки.
     * @param message сообщение для пользователя
     * @param navParams объект с параметрами навигации
     */
    fun showDeprecatedMethodError(message: String?, navParams: LinkNavigationParamsWithDestination?)
}
