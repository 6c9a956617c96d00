package ru.sylavan.app.presentation.snackbar

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator

/**
 * Everything needed to open a link from a snackbar tap; exceptionBlock is optional and may be
 * null.
 */
class LinkNavigationParams(
    val navController: NavController? = null,
    val activity: Activity,
    val previousScreen: EcomScreen,
    val appNavigator: AppNavigator,
    val childFragmentManager: FragmentManager,
    val appViewModel: AppActivityViewModel?,
    val exceptionBlock: ((Throwable) -> Unit)? = null
)
