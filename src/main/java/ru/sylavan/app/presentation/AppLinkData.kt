/*
 * Wraps an incoming link either as a raw deep-link string or as an Android app link URI, and
 * dispatch sends each one to its matching DeepLinkDispatcher call.
 */
package ru.sylavan.app.presentation

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.exceptions.DeepLinkPathException
import ru.sylavan.app.extension.defaultNavOptions
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.util.DeepLinkDispatcher

sealed class AppLinkData {
    class DeepLink(val link: String) : AppLinkData()
    class AndroidAppLink(val uri: Uri) : AppLinkData()

    /**
     * The two cases use different arguments: an app link goes through activityNavController and
     * does not pass navOptions, navController or isNeedRestartAfter, while a deep link uses
     * navController, navOptions and the restart flag.
     */
    @Throws(DeepLinkPathException::class)
    fun dispatch(
        deepLinkNavigator: AppNavigator,
        appViewModel: AppActivityViewModel,
        navOptions: NavOptions = defaultNavOptions(),
        activityNavController: NavController,
        navController: NavController,
        fm: FragmentManager,
        previousScreen: EcomScreen? = null,
        context: Context,
        isNeedRestartAfter: Boolean,
    ) {
        /**
         * No else branch is needed because the sealed class has exactly these two subclasses.
         */
        when (this) {
            is AndroidAppLink -> {
                DeepLinkDispatcher.dispatchAppLink(
                    this.uri, activityNavController, deepLinkNavigator, fm, previousScreen, appViewModel, context
                )
            }
            is DeepLink -> {
                DeepLinkDispatcher.dispatchLink(
                    this.link, deepLinkNavigator, appViewModel, navOptions, navController, fm, previousScreen,
                    context = context, isNeedRestartAfter = isNeedRestartAfter
                )
            }
        }
    }
}
