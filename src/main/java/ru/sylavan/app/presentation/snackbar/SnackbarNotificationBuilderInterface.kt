/*
 * Declares the chainable builder contract: the configuration methods return the builder, and two
 * create overloads end the chain with a Snackbar. The defaults are declared here: setupSnackbar
 * falls back to white text, a secondary rectangle background and no link, and the first create's
 * params defaults to null. The second create's nullable params has no default, so a call with only
 * a container and the flag resolves to the first overload.
 */
package ru.sylavan.app.presentation.snackbar

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import com.google.android.material.snackbar.Snackbar
import ru.sylavan.app.R

interface SnackbarNotificationBuilderInterface {
    fun setupSnackbar(
        text: String,
        leftIconId:
        Int?,
        @ColorRes messageColorId: Int = R.color.white,
        @DrawableRes backgroundId: Int = R.drawable.btn_rect_secondary,
        linkOrUrl: String? = null,
    ): SnackbarNotificationBuilderInterface

    fun setMessageColor(@ColorRes colorId: Int): SnackbarNotificationBuilderInterface
    fun setShowLength(@IntegerRes length: Int): SnackbarNotificationBuilderInterface
    fun setLeftIcon(@DrawableRes resourceId: Int): SnackbarNotificationBuilderInterface
    fun setBackground(@DrawableRes resourceId: Int): SnackbarNotificationBuilderInterface
    fun setMessage(value: String): SnackbarNotificationBuilderInterface
    fun setMessageId(value: Int): SnackbarNotificationBuilderInterface
    fun setCustomDuration(customDuration: Int): SnackbarNotificationBuilderInterface
    fun setLinkNavigationBlock(linkOrUrlBlock: () -> Unit): SnackbarNotificationBuilderInterface
    fun create(
        container: View,
        isBottomToolbarVisible: Boolean,
        params: LinkNavigationParams? = null,
    ): Snackbar

    fun fromOptions(
        options: SnackBarMessageOptions,
        linkOrUrl: String? = null
    ): SnackbarNotificationBuilderInterface
    fun create(
        container: View,
        isBottomToolbarVisible: Boolean,
        params: LinkNavigationParamsWithDestination?
    ): Snackbar
}
