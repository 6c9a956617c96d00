/*
 * Shows a service-fee info bottom sheet with an icon, title, subtitle and one OK button. The view
 * model is StubComposeViewModel, so FragmentContent ignores the loading, error, side-effect and
 * navigation arguments. Pressing OK clears isTrackingBottomsSheetClosed, logs a button_click event
 * against screenId and dismisses the sheet. Callers open it through the companion show, which
 * attaches onBSClosed first.
 */
package ru.sylavan.app.presentation.main.shoppinglist.servicefee

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras

import app.deeplink.AppError

import kotlinx.coroutines.flow.Flow

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen

import app.theme.AppThemeLocal
import theme.AppTheme

import app.cake.ui.BottomSheetWithStrings
import app.counter.ButtonType
import app.counter.SimpleButton

class ServiceFeeInfoBottomSheetDS : BaseBottomSheetFragmentDS() {

    override val screenId: EcomScreen
        get() = EcomScreen.SERVICE_CHARGE_INFO

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            // Keyed on this fragment, so recompositions reuse one click lambda and a new one is
            // built only for another fragment instance.
            val onOkClick = remember(this@ServiceFeeInfoBottomSheetDS) {
                {
                    // The flag is set to false before dismissal, so it is already off when the
                    // sheet closes.
                    isTrackingBottomsSheetClosed = false
                    trackOkBtnClick()
                    // Dismisses even if the host state is already saved, where plain dismiss would
                    // throw.
                    dismissAllowingStateLoss()
                }
            }
            ServiceFeeInfo(onOkClick)
        }
    }

    @Composable
    private fun ServiceFeeInfo(onOkClick: () -> Unit) {
        BottomSheetWithStrings(
            iconRes = R.drawable.ic_info_ds,
            iconColorFilter = ColorFilter.tint(AppThemeLocal.current.iconTint),
            title = stringResource(R.string.service_fee_info_title),
            subtitle = stringResource(R.string.service_fee_info_subtitle),
        ) {
            SimpleButton(
                text = "Понятно",
                type = ButtonType.Primary,
                onClick = onOkClick,
            )
        }
    }

    private fun trackOkBtnClick() {
        // Logs the OK click with this sheet's screenId, SERVICE_CHARGE_INFO.
        analyticsInteractor.track(
            "button_click",
            mapOf("button_id" to "ok", "button_name" to "Понятно"),
            screenId = screenId,
        )
    }

    @Preview
    @Composable
    fun ServiceFeeInfoPreview() {
        AppTheme(false) {
            // The no-op click keeps the preview from logging analytics or dismissing anything.
            ServiceFeeInfo(onOkClick = {})
        }
    }

    companion object {

        fun show(
            fm: FragmentManager,
            onBSClosed: () -> Unit,
        ) {
            val bs = ServiceFeeInfoBottomSheetDS()
            // The callback is set before show commits the transaction, and the class name serves
            // as the fragment tag.
            bs.onBSClosed = onBSClosed
            bs.show(fm, ServiceFeeInfoBottomSheetDS::class.java.name)
        }

    }

}
