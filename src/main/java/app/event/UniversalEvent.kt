/*
 * Models what a UI layer should present. Dismissed is a bare signal, and three data classes each
 * describe a screen through optional texts, button labels, a primary-button tag and click
 * callbacks. Because the class is sealed, a when over its subtypes can be exhaustive without an
 * else branch.
 */
package app.event

import androidx.compose.runtime.Composable

sealed class UniversalEvent {
    /**
     * A singleton with no data, so every dismissal is the same instance.
     */
    object Dismissed : UniversalEvent()
    /**
     * Every field defaults to null except needGreyRoundBg, which defaults to true, so
     * FullscreenEvent() is valid; generated equality compares the lambdas by reference.
     */
    data class FullscreenEvent(
        val icon: Int? = null,
        val needGreyRoundBg: Boolean = true,
        val title: String? = null,
        val subtitle: String? = null,
        val primaryBtnTitle: String? = null,
        val primaryBtnTag: String? = null,
        val onPrimaryBtnClick: (() -> Unit)? = null,
        val secondaryBtnTitle: String? = null,
        val onSecondaryBtnClick: (() -> Unit)? = null
    ) : UniversalEvent()

    /**
     * Has the same fields as FullscreenEvent except needGreyRoundBg.
     */
    data class MiniFullscreenEvent(
        val icon: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val primaryBtnTitle: String? = null,
        val primaryBtnTag: String? = null,
        val onPrimaryBtnClick: (() -> Unit)? = null,
        val secondaryBtnTitle: String? = null,
        val onSecondaryBtnClick: (() -> Unit)? = null
    ) : UniversalEvent()

    /**
     * content is the only required parameter, and there is no icon field.
     */
    data class FullscreenEventWithContent(
        val title: String? = null,
        val subtitle: String? = null,
        val primaryBtnTitle: String? = null,
        val primaryBtnTag: String? = null,
        val onPrimaryBtnClick: (() -> Unit)? = null,
        val secondaryBtnTitle: String? = null,
        val onSecondaryBtnClick: (() -> Unit)? = null,
        val content: @Composable () -> Unit
    ) : UniversalEvent()
}
