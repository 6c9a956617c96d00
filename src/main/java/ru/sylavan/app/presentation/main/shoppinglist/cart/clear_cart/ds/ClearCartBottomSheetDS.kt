/*
 * Shows a bottom sheet that asks the user to confirm clearing the cart. Callers go through show,
 * which sets the clear, keep-cart analytics and closed callbacks on a new instance before handing
 * it to the fragment manager. FragmentContent draws ClearCartScreen in the light theme and binds
 * its buttons to ClearConfirmAction and NotClearCartAction. Each of those reads the callbacks back
 * from this fragment and then dismisses it. The callbacks are plain properties, so an instance not
 * created through show keeps the no-op clear action and a null event callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.theme.AppPaddings
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes
import app.deeplink.AppError
import clearcart.ClearCartButtons
import app.cake.ui.BottomSheetWithStrings
import app.ui.compose.withTestTag
import androidx.compose.ui.res.stringResource

class ClearCartBottomSheetDS : BaseBottomSheetFragmentDS() {
    override val viewModel: BaseComposeViewModelDS = StubComposeViewModel
    /**
     * Called by ClearConfirmAction when the user confirms; the default does nothing until show
     * replaces it.
     */
    var onClear: () -> Unit = DefaultOnClearAction

    // Receives the analytics event name when the user keeps the cart
    var clearCartDialogEvent: ((String) -> Unit)? = null

    companion object {
        /**
         * Assigns the callbacks on the new instance before showing it, tagged with the class
         * simple name.
         */
        fun show(
            fm: FragmentManager,
            onClear: () -> Unit,
            clearCartDialogEvent: (String) -> Unit,
            onBSClosed: () -> Unit
        ) {
            ClearCartBottomSheetDS().apply {
                this.onBSClosed = onBSClosed
                this.onClear = onClear
                this.clearCartDialogEvent = clearCartDialogEvent
            }.show(fm, ClearCartBottomSheetDS::class.simpleName)
        }
    }

    object DefaultOnClearAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Lays out the trash icon, title and subtitle above ClearCartButtons, which receives the two
     * actions unchanged.
     */
    @Composable
    private fun ClearCartScreen(
        onClear: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Padding goes only to the inner content; the outer modifier clips to the sheet shape
        // before painting the background, so the fill takes that shape.
        val modifier = Modifier.padding(horizontal = AppPaddings.horizontal)
        val shape = LocalAppShapes.current.bottomSheet
        val colors = LocalAppColors.current
        BottomSheetWithStrings(
            modifier = Modifier
                .clip(shape)
                .background(colors.background)
                .withTestTag("logout"),
            contentModifier = modifier,
            iconRes = R.drawable.ic_trash,
            iconColorFilter = ColorFilter.tint(LocalAppColors.current.iconTint),
            title = stringResource(R.string.clear_cart_title),
            subtitle = stringResource(R.string.clear_cart_subtitle),
        ) {
            ClearCartButtons(
                onCancel = onCancel,
                onClear = onClear,
            )
        }
    }

    /**
     * Renders the sheet with no-op buttons, so it needs no fragment callbacks.
     */
    @Composable
    fun ClearCartBottomSheetPreview() {
        AppTheme(
            darkTheme = false
        ) {
            ClearCartScreen(onClear = NoOpUnitAction, onCancel = NoOpVoidAction)
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme(
            darkTheme = false
        ) {
            // Each action holds this fragment and reads its callbacks when tapped, not when
            // composed.
            ClearCartScreen(
                onClear = ClearConfirmAction(this@ClearCartBottomSheetDS),
                onCancel = NotClearCartAction(this@ClearCartBottomSheetDS),
            )
        }
    }

    override val screenId: EcomScreen = EcomScreen.CART_CLEAR_CONFIRMATION

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
}
