package ru.sylavan.app.presentation.snackbar

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import ru.sylavan.app.domain.analytics.EcomScreen
import androidx.lifecycle.ViewModel
import ru.sylavan.app.presentation.navigation.DeepLinkNavigator

/**
 * Everything needed to open a link from a snackbar tap; exceptionBlock is optional and may be
 * null.
 * appNavigator (an AppNavigator) and appViewModel (the AppActivityViewModel) are held by their
 * base types until those two classes are in the build.
 */
class LinkNavigationParams(
    val navController: NavController? = null,
    val activity: Activity,
    val previousScreen: EcomScreen,
    val appNavigator: DeepLinkNavigator,
    val childFragmentManager: FragmentManager,
    val appViewModel: ViewModel?,
    val exceptionBlock: ((Throwable) -> Unit)? = null
)
