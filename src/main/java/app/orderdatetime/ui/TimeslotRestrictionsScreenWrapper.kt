/*
 * Forwards its arguments unchanged to the restrictions screen, giving callers in this package a
 * composable with the same parameters. The screen receives the current restriction (possibly
 * null), the checked value, any error and a flow of side effects. User actions return through the
 * navigation, back, checked-change and confirm callbacks.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.data.model.response.order.TimeslotRestriction
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.order.order_date_time.ds.CheckoutTimeslotRestrictionsBottomSheetDS

@NonRestartableComposable
@Composable
fun TimeslotRestrictionsScreenWrapper(
    ds: CheckoutTimeslotRestrictionsBottomSheetDS,
    timeslotRestriction: TimeslotRestriction?,
    checked: Boolean,
    appError: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onBack: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onConfirm: () -> Unit
) {
    oblevex.CheckoutTimeslotRestrictionsScreen(
        timeslotRestriction = timeslotRestriction,
        checked = checked,
        appError = appError,
        sideEffect = sideEffect,
        onNavigate = onNavigate,
        onBack = onBack,
        onCheckedChange = onCheckedChange,
        onConfirm = onConfirm
    )
}
