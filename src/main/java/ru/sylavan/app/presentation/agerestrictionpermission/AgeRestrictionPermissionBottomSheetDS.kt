/*
 * Shows a bottom sheet that asks the user to confirm they are an adult, and applies the answer. On
 * Yes it tracks the answer, sets the shared AdultPermissionProvider flag, stores the choice
 * through the view model, signals a product refresh, runs the caller's submit callback and
 * navigates back. On No it tracks the answer and either hands the sheet to the caller's cancel
 * callback or navigates back. The companion show() is the entry point: it creates the fragment,
 * puts the screen name into its arguments and stores the callbacks in plain fields. A sheet
 * created any other way has both callbacks null, so Yes only navigates back and No falls back to
 * Back.
 */
package ru.sylavan.app.presentation.agerestrictionpermission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.util.CrashReporter
import app.deeplink.AppError
import app.cake.ui.BottomSheetWithStringResIds
import app.theme.AppPaddings
import theme.AppTheme

class AgeRestrictionPermissionBottomSheetDS : BaseBottomSheetFragmentDS() {
    override val skipCollapsed: Boolean = true
    override val viewModel: AgeRestrictionPermissionViewModelDS by viewModel()

    /**
     * When set, this replaces the default Back navigation on No and receives the sheet itself, so
     * the caller decides how it closes.
     */
    private var cancelEvent: ((BottomSheetDialogFragment) -> Unit)? = null
    /**
     * Runs after the permission is stored and before the sheet navigates back.
     */
    private var submitEvent: (() -> Unit)? = null

    /**
     * Screen the sheet was opened from, read from the arguments under the same key that show()
     * writes; it defaults to empty and is sent with both analytics events.
     */
    private val screenName: String by argument("SCREEN_NAME", "")

    override val screenId: EcomScreen
        get() = EcomScreen.CATALOG_GOODS_AGE_RESTRICTION

    /**
     * Lays out the title, message and icon from resources, then full-width Yes (filled) and No
     * (outlined) buttons with 8dp of space above them and 16dp below.
     */
    @Composable
    private fun AgeRestrictionPermissionScreen(
        modifier: Modifier = Modifier,
        onConfirm: () -> Unit,
        onAbort: () -> Unit,
    ) {
        BottomSheetWithStringResIds(
            titleRes = R.string.age_restriction_permission_title,
            subtitleRes = R.string.age_restriction_permission_message,
            iconRes = R.drawable.ic_adult_24,
        ) {
            // Confirm / abort buttons under the sheet's message
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .padding(horizontal = 0.dp),
                ) {
                    Button(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = onConfirm,
                    ) {
                        Text(text = stringResource(id = R.string.yes))
                    }
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onAbort,
                    ) {
                        Text(text = stringResource(id = R.string.no))
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * Design-time preview with no-op callbacks, so it has no analytics or navigation.
     */
    @Preview
    @Composable
    fun AgeRestrictionPermissionPreview() {
        AppTheme(false) {
            AgeRestrictionPermissionScreen(
                onConfirm = {},
                onAbort = {},
            )
        }
    }

    /**
     * Ignores the error and refresh parameters and only wires the two buttons.
     */
    @Composable
    override fun FragmentContent(
        isFullscreenError: Boolean,
        appError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            // On Yes, the global flag is set before submitEvent runs, so a check repeated inside
            // the deferred action now passes. On No, cancelEvent?.invoke yields Unit when a
            // callback exists and null only when none was given, so the elvis operator falls back
            // to Back only in that case.
            AgeRestrictionPermissionScreen(
                onConfirm = {
                    viewModel.trackSubmit(screenName)
                    AdultPermissionProvider.permission = true
                    viewModel.allowAccessToRestrictionContent()
                    appActivityViewModel.refreshProductsEvent.call()
                    submitEvent?.invoke()
                    onNavigate(CommonNavigation.Back)
                },
                onAbort = {
                    viewModel.trackCancel(screenName)
                    cancelEvent?.invoke(this@AgeRestrictionPermissionBottomSheetDS)
                        ?: onNavigate(CommonNavigation.Back)
                },
            )
        }
    }

    /**
     * Empty extras mean the view model factory receives no saved-state or argument values from
     * this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    companion object {

        /**
         * Passing null for cancelEvent makes No navigate back, and passing null for submitEvent
         * makes Yes only store the permission and close.
         */
        fun show(
            fm: FragmentManager,
            screenName: String,
            onBSClosed: () -> Unit,
            submitEvent: (() -> Unit)? = null,
            cancelEvent: ((BottomSheetDialogFragment) -> Unit)? = null,
        ) {
            try {
                // Using the class name as the tag allows at most one sheet per FragmentManager, so
                // repeated taps while it is open are ignored.
                val tag = AgeRestrictionPermissionBottomSheetDS::class.java.name
                // show bottom sheet if it isn't already shown
                if (fm.findFragmentByTag(tag) == null) {
                    AgeRestrictionPermissionBottomSheetDS().apply {
                        // The key must match the one read by the screenName delegate, or the
                        // events carry an empty screen.
                        arguments = bundleOf("SCREEN_NAME" to screenName)
                        this.cancelEvent = cancelEvent
                        this.submitEvent = submitEvent
                        this.onBSClosed = onBSClosed
                    }.show(fm, tag)
                }
            } catch (exception: IllegalStateException) {
                // FragmentManager throws IllegalStateException, for example when showing after
                // state is saved; it is logged here and the sheet is simply not shown.
                CrashReporter.logException(exception, "AgeRestrictionPermissionBottomSheetDS.show")
            }
        }
    }
}
