/*
 * Bottom sheet with an info icon, a title and choose-goods content whose OK action opens the
 * replacement screen. The companion show method builds the sheet, stores the caller's open and
 * close callbacks on it, then adds it to the fragment manager. FragmentContent renders the themed
 * sheet. On OK the sheet clears the close-tracking flag, logs a button_click event, runs the open
 * callback and dismisses, in that order. The sheet uses a stub view model and empty creation
 * extras.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStrings
import app.replaceables.ReplaceablesChooseGoodsContent
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen

class ReplaceablesManagementInfoBottomSheetBS : BaseBottomSheetFragmentDS() {
    /**
     * Defaults to an empty lambda, so a sheet created without show still tracks and dismisses on
     * OK but opens nothing.
     */
    var onShowReplacementScreen: () -> Unit = {}

    @Composable
    override fun FragmentContent(
        isVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme(false) {
            // The click is tracked before the callback runs, so the event is sent even if the
            // callback navigates away. The closing flag is cleared before the sheet is dismissed,
            // so the dismissal is not also tracked as a plain close.
            ReplacablesManagementInfo {
                isTrackingBottomsSheetClosed = false
                trackOkBtnClick()
                onShowReplacementScreen()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Draws the titled sheet with a grey-tinted info icon and passes onOkClick straight to
     * ReplaceablesChooseGoodsContent.
     */
    @Composable
    private fun ReplacablesManagementInfo(onOkClick: () -> Unit) {
        val colors = LocalAppColors.current
        BottomSheetWithStrings(
            title = stringResource(R.string.replacement_managing_bs),
            iconRes = R.drawable.ic_info_ds,
            iconColorFilter = ColorFilter.tint(colors.regularGrey),
        ) {
            ReplaceablesChooseGoodsContent(onOkClick)
        }
    }

    /**
     * Sends a button_click event with a fixed button id and name, tagged with this sheet's screen
     * id.
     */
    internal fun trackOkBtnClick() {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "select",
                "button_name" to "Выбрать незаменяемые товары"
            ),
            screenId = screenId
        )
    }

    /**
     * Preview of the sheet body with an OK handler that does nothing.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun ServiceFeeInfoPreview() = AppTheme(false) {
        ReplacablesManagementInfo {}
    }

    /**
     * Returns the shared StubComposeViewModel rather than creating a view model for this sheet.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    override val screenId: EcomScreen
        get() = EcomScreen.REPLACEABLES_MANAGEMENT_INFO

    /**
     * Empty extras, so no arguments reach view model creation.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    companion object {

        /**
         * Sets both callbacks on the new instance before showing it, and tags the fragment with
         * the class's full name.
         */
        fun show(fm: FragmentManager, onShowReplacementScreen: () -> Unit, onBSClosed: () -> Unit) {
            val ordersCreationInfoSheetDS = ReplaceablesManagementInfoBottomSheetBS().apply {
                this.onBSClosed = onBSClosed
                this.onShowReplacementScreen = onShowReplacementScreen
            }
            ordersCreationInfoSheetDS.show(
                fm,
                ReplaceablesManagementInfoBottomSheetBS::class.java.name
            )
        }
    }
}
