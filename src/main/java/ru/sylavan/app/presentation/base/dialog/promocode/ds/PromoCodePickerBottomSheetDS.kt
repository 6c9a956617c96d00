/*
 * Shows a bottom sheet where the user picks saved promo codes or types one in, then applies them
 * to an order. The fragment wires Compose UI callbacks to PromoCodePickerViewModelDS, which
 * receives the activity-scoped UpdateOrderFlowViewModel and an optional order id from the
 * arguments. The companion's show stores the order id, close callback and screen name on a new
 * instance before showing it. While the view exists, snackbar messages from the order flow are
 * shown over the sheet. Applying a typed code records the text first, then applies it and
 * dismisses the sheet through a callback.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import app.promocode.ui2.PromoCodePickerContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.utils.alpha
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilderInterface
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

class PromoCodePickerBottomSheetDS : BaseBottomSheetFragmentDS() {
    /**
     * Set by show before the sheet is shown, not kept in the arguments; passed to the view model
     * on every check change and apply for analytics context.
     */
    internal var screenName: String? = null

    /**
     * The order id is null whenever show was called without one, because no arguments bundle is
     * set then.
     */
    override val viewModel: PromoCodePickerViewModelDS by viewModel {
        parametersOf(updateOrderFlowViewModel, arguments?.getString("orderId"))
    }
    /**
     * These two lazy delegates form a chain: first access resolves orderFlowViewModel, which in
     * turn needs appActivityViewModel from the base class, so the activity-scoped instances are
     * shared with other screens of the same activity.
     */
    private val updateOrderFlowViewModel: UpdateOrderFlowViewModel by activityViewModel { parametersOf(orderFlowViewModel) }
    private val orderFlowViewModel: OrderFlowViewModel by activityViewModel { parametersOf(appActivityViewModel) }
    /**
     * Only read to tell the snackbar builder whether the bottom toolbar is showing.
     */
    private val bottomNavViewModel: BottomNavViewModel by viewModel()

    override val screenId: EcomScreen
        get() = EcomScreen.CART_MY_PROMOCODES

    /**
     * Overrides the fragment's default extras with an empty set for view models created here.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle owner, so messages arriving after the view is
        // destroyed are not handled here; a null toolbar visibility counts as hidden because of
        // the == true check.
        updateOrderFlowViewModel.snackbarMessage.observeSafe(viewLifecycleOwner) { builder: SnackbarNotificationBuilderInterface ->
            val params = LinkNavigationParams(
                findNavController(),
                requireActivity(),
                screenId,
                appNavigator,
                childFragmentManager,
                appActivityViewModel,
                null
            )
            builder.create(
                requireView(),
                bottomNavViewModel.isBottomToolbarVisible.value == true,
                params
            ).show()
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
        // uiState drives the list and the entered text; the edit-field flag starts as false until
        // the LiveData emits.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val isLoadingEditField by viewModel.loadingEditFieldLiveData.observeAsState(false)

        // Keyed on Unit, so promo codes load once each time this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.getPromoCodes()
        }

        AppTheme(false) {
            PromoCodePickerScreen(
                state = uiState,
                onRefresh = onRefresh,
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                isLoading = isLoading,
                error = error,
                isLoadingEditField = isLoadingEditField,
                onPromoCodeChecked = { promoCode, isChecked -> viewModel.onPromoCheckedClicked(promoCode, isChecked, screenName) },
                onPromoCodeEntered = { promoCode ->
                    viewModel.onEnteredPromocode(promoCode)
                    viewModel.applyPromoCode({ dismiss() }, arguments?.getString("orderId") == null, screenName)
                },
                onClose = { dismiss() }
            )
        }
    }

    @Composable
    internal fun PromoCodePickerScreen(
        state: PromoCodeUiState,
        onRefresh: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isLoading: Boolean,
        error: AppError?,
        isLoadingEditField: Boolean,
        onPromoCodeChecked: (PromoCodeEntity, Boolean) -> Unit,
        onPromoCodeEntered: (String) -> Unit,
        onClose: () -> Unit
    ) {
        // The close icon sends CommonNavigation.Back through onNavigate, leaving the base screen
        // to decide how back is handled.
        BasicScreenDS(
            modifier = Modifier.clip(AppTheme.shapes.bottomSheet),
            topBar = {
                IconButton(onClick = { onNavigate(CommonNavigation.Back) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
            containerModifier = Modifier.navigationBarsPadding(),
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { padding ->
            // The sheet's body: the promo codes, the field for a typed one, the disclaimer and Apply.
            Column {
                // Apply reads state.enteredPromoCode at click time, while each keystroke goes
                // straight to the view model; the field is read-only while the edit-field loading
                // flag is true.
                PromoCodePickerContent(
                    paddingValues = padding,
                    isFromBasket = false,
                    appliedPromoCode = error,
                    onApplyPromoCodes = { onPromoCodeEntered(state.enteredPromoCode) },
                    state = state,
                    sheet = this@PromoCodePickerBottomSheetDS,
                    onPromoCodeAppliedChange = onPromoCodeChecked,
                    isReadOnly = isLoadingEditField,
                    onTextEntered = viewModel::onEnteredPromocode,
                )
            }
        }
    }

    /**
     * One promo code row: the title takes weight 1f so it fills the width left by the trailing
     * checkbox; the test tags let UI tests find the row, title and checkbox.
     */
    @Composable
    internal fun PromoCodeItem(
        promoCode: String,
        isChecked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        isDividerVisible: Boolean = true
    ) {
        Column {
            // The height is fixed to the list item height before wrapContentHeight, so content is
            // centred inside that fixed height.
            Row(
                modifier = Modifier
                    .padding(horizontal = AppPaddings.horizontal)
                    .height(AppDimens.listItemHeight)
                    .testTag("PromoCodeItem")
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = promoCode,
                    modifier = Modifier.testTag("PromoCodeItem_Title").weight(1f),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary
                )
                Checkbox(checked = isChecked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag("PromoCodeItem_Checker"))
            }
            // The divider keeps its space and is only made transparent
            HorizontalDivider(
                modifier = Modifier.alpha(isDividerVisible).padding(start = AppPaddings.horizontal),
                thickness = AppDimens.dividerThickness,
                color = AppTheme.colors.divider
            )
        }
    }

    /**
     * Renders the screen with a three-entity sample state and no-op callbacks, outside any view
     * model interaction.
     */
    @Composable
    fun PromoCodePickerScreenPreview() {
        AppTheme(false) {
            PromoCodePickerScreen(
                state = PromoCodeUiState(
                    listOf(
                        PromoCodeEntity("AFWWF1", true),
                        PromoCodeEntity("AFWWF2", false),
                        PromoCodeEntity("AFWWF3", true)
                    )
                ),
                onRefresh = {},
                onNavigate = {},
                sideEffect = emptyFlow(),
                isLoading = false,
                error = null,
                isLoadingEditField = false,
                onPromoCodeChecked = { _, _ -> },
                onPromoCodeEntered = {},
                onClose = {}
            )
        }
    }

    companion object {
        /**
         * Builds and shows a fresh sheet; callers that have no order id get a sheet with null
         * arguments, which the apply path treats as the no-order case.
         */
        fun show(
            fm: FragmentManager,
            orderId: String? = null,
            onBSClosed: () -> Unit,
            screenNameFromOpened: String
        ) {
            val bottomSheet = PromoCodePickerBottomSheetDS()
            // Assigned before show so the close callback is in place before the sheet can be
            // dismissed.
            bottomSheet.onBSClosed = onBSClosed
            if (orderId != null) {
                val bundle = Bundle()
                bundle.putString("orderId", orderId)
                bottomSheet.setArguments(bundle)
            }
            bottomSheet.screenName = screenNameFromOpened
            // Shown with a null tag, so the fragment cannot be found later by tag.
            bottomSheet.show(fm, null)
        }
    }
}
