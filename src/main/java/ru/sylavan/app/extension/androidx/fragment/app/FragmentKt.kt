/*
 * Helpers that let a fragment open a link, dial a number, ask for permissions and show a bottom
 * sheet. A link first goes through one of the handleUrlOrDeeplink overloads: the parameter-object
 * versions unpack a LinkNavigationParams bundle and call the full-argument version. That version
 * rejects a blank link, then either hands a deep link to DeepLinkDispatcher or opens the link as a
 * plain URL. Single-permission registration delegates to the multiple-permission one, so both
 * share one result callback. Like any registerForActivityResult call, they must run before the
 * fragment is started.
 */
package ru.sylavan.app.extension.androidx.fragment.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.extension.java.util.isDeeplink
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.DeepLinkDispatcher
import ru.sylavan.app.util.permissions.PermissionsResultLauncherWrapper
import app.deeplink.UrlHandleException

internal fun handleUrlOrDeeplink(
    navController: NavController? = null,
    linkOrUrl: String,
    activity: Activity,
    previousScreen: EcomScreen,
    appNavigator: AppNavigator,
    view: View? = null,
    childFragmentManager: FragmentManager,
    appViewModel: AppActivityViewModel?,
    exceptionBlock: ((Throwable) -> Unit)? = null
) {
    // A blank link is rejected: the failure is logged and the fixed retailer site opens
    // instead, so the user still lands somewhere.
    if (linkOrUrl.isBlank()) {
        CrashReporter.logException(UrlHandleException, "Not valid url or link: $linkOrUrl")
        activity.openUrl("https://retailer.example")
        return
    }

    // Deep links go to DeepLinkDispatcher, with the activity passed both as context and as
    // activity. Any Throwable it throws is logged and handed to exceptionBlock when one is given,
    // so a dispatch failure does not propagate out of this function.
    if (linkOrUrl.isDeeplink()) {
        try {
            DeepLinkDispatcher.dispatchLink(
                deepLink = linkOrUrl,
                navController = navController,
                appViewModel = appViewModel,
                deepLinkNavigator = appNavigator,
                fm = childFragmentManager,
                previousScreen = previousScreen,
                context = activity,
                activity = activity
            )
        } catch (e: Throwable) {
            CrashReporter.logException(e)
            exceptionBlock?.invoke(e)
        }
    } else {
        // Any non-blank link that isDeeplink rejects is opened as an ordinary URL through the
        // activity.
        activity.openUrl(linkOrUrl)
    }
}

fun Fragment.makeCall(number: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        // Every character except '+' and digits is stripped before the tel: URI is built, e.g. "+1
        // (555) 010-2030" becomes "tel:+15550102030". ACTION_DIAL only fills in the dialer and
        // does not place the call.
        data = Uri.parse("tel:${Regex("[^+0-9]").replace(number, "")}")
    }
    startActivity(intent)
}

fun Fragment.registerForMultiplePermissionsResult(
    permissions: Array<String>,
    onAllPermissionsGranted: () -> Unit,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null
): PermissionsResultLauncherWrapper {
    // The result maps each permission to whether it was granted. The first denied entry decides
    // the outcome and ends the callback, so onAllPermissionsGranted runs only when every entry is
    // true.
    val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isNotEmpty()) {
            for (permissionResult in result) {
                if (!permissionResult.value) {
                    for (permission in permissions) {
                        // The rationale check looks at every requested permission, not only the
                        // denied one, and onPermissionDenied fires as soon as any of them returns
                        // true (the system may still ask); if none does, onNeverAskAgain fires.
                        if (shouldShowRequestPermissionRationale(permission)) {
                            onPermissionDenied?.invoke()
                            return@registerForActivityResult
                        }
                    }
                    onNeverAskAgain?.invoke()
                    return@registerForActivityResult
                }
            }
            onAllPermissionsGranted.invoke()
        } else {
            // An empty result, as after a cancelled request, grants nothing: it counts as denied.
            onPermissionDenied?.invoke()
        }
    }

    // The wrapper keeps the launcher together with the requested permissions for a later launch.
    return PermissionsResultLauncherWrapper(launcher, permissions)
}

fun Fragment.registerForPermissionResult(
    permission: String,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null
): PermissionsResultLauncherWrapper {
    // One permission is wrapped in a one-element array, so it follows exactly the same granted,
    // denied and never-ask-again rules.
    return registerForMultiplePermissionsResult(
        arrayOf(permission),
        onPermissionGranted,
        onPermissionDenied,
        onNeverAskAgain
    )
}

fun FragmentManager.show(bottomSheet: BottomSheetDialogFragment, tag: String) {
    // The sheet is shown only when no fragment with this tag is attached, so repeated calls with
    // the same tag do not stack duplicate sheets.
    if (findFragmentByTag(tag) == null) {
        bottomSheet.show(this, tag)
    }
}

internal fun handleUrlOrDeeplink(params: LinkNavigationParamsWithDestination) {
    handleUrlOrDeeplink(params.linkOrUrl, params.navParams)
}

internal fun handleUrlOrDeeplink(
    linkOrUrl: String,
    params: LinkNavigationParams
) = with(params) {
    // Passes the bundle's fields through, casting appNavigator and appViewModel to their concrete
    // types and passing no view.
    handleUrlOrDeeplink(
        navController,
        linkOrUrl,
        activity,
        previousScreen,
        appNavigator as AppNavigator,
        null,
        childFragmentManager,
        appViewModel as AppActivityViewModel?,
        exceptionBlock
    )
}
