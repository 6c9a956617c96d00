/*
 * Shows, as a bottom sheet, the product found by a barcode scan, with its image, name, price and a
 * quantity picker. The product is looked up in the parent scanner fragment's view model session
 * store under the id passed in the arguments, and the sheet dismisses itself in onCreate when no
 * product is found. That same product and the activity scope are handed to the sheet's own view
 * model. Quantity edits, a finished adult-restriction sheet and the activity's add-product event
 * all lead to updateQuantity, while an aborted selection rolls the picker back to its previous
 * value. Tapping the product row navigates to the product flow through the injected navigator.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.GPriceComposable
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.scanner.main.ds.ScannerFragmentDS
import ru.sylavan.app.presentation.scanner.main.ds.ScannerViewModelDS
import ru.sylavan.app.presentation.scanner.model.ScannedEntityPickerModel
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPicker
import app.ui.compose.HorizontalSpacer
import app.theme.AppPaddings
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography

/**
 * Bottom sheet fragment whose screen id and initial analytics params feed the base class, and
 * which renders its content through FragmentContent.
 */
class BarcodeScanResultDialogDS :
    BaseBottomSheetFragmentDS() {

    // ─── Fields ───────────────────────────────────────────────────────────────

    override val screenId: EcomScreen = EcomScreen.SCANNER_SUCCESS

    /**
     * Resolved on first use, so it needs the sheet to be attached; the cast throws if the parent
     * fragment is not a ScannerFragmentDS.
     */
    internal val scannerViewModel: ScannerViewModelDS by lazy {
        (requireParentFragment() as ScannerFragmentDS).scannerViewModel
    }

    /**
     * Computed once without synchronization; holds null when the session store has no entry for
     * the result id, which onCreate treats as a reason to close.
     */
    private val itemLazy: Lazy<ProductEntity?> = lazy(LazyThreadSafetyMode.NONE) {
        scannerViewModel.sessionStore.get(getResultId())
    }

    /**
     * Built on first access from getItem, so a missing product yields the id of
     * ProductEntity.empty rather than a failure.
     */
    private val screenParamsLazy: Lazy<Map<String, String>> =
        lazy { mapOf("product_id" to getItem().id.convertToAnalyticsParam()) }

    /**
     * Koin resolves the navigator lazily, only when a navigation is actually handled.
     */
    private val navigatorLazy: Lazy<AppNavigator> = inject()

    /**
     * The view model receives the activity scope and the product; creation fails with a cast
     * exception if the host activity is not an AppActivity.
     */
    override val viewModel: BarcodeScanResultViewModelDS by viewModel {
        parametersOf((requireActivity() as AppActivity).appActivityScope, getItem())
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenParamsInitial: Map<String, String>
        get() = screenParamsLazy.value

    /**
     * Never returns null: falls back to ProductEntity.empty, so callers after onCreate can use the
     * result directly.
     */
    private fun getItem(): ProductEntity = itemLazy.value ?: ProductEntity.empty
    private fun getResultId(): String = arguments?.getString(SCAN_RESULT_ID) ?: ""

    /**
     * Reverts the quantity picker to its value before the change; used when the product limit
     * blocks a change and when the adult sheet closes unfinished.
     */
    internal fun onStoreSelectionAbortion() {
        viewModel.quantityPickerUIController.fallbackToPreviousValue()
    }

    /**
     * Claims only ToProductFlow by returning true; every other destination returns false and is
     * left to other handling.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        if (destination is BarcodeScanResultNavigation.ToProductFlow) {
            val navigator = navigatorLazy.value
            // Passes this screen's id as the source of the navigation, with null as the first
            // argument.
            navigator.navigateToProductFlow(
                null,
                destination.productId,
                destination.name,
                screenId,
            )
            return true
        }
        return false
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading itemLazy here forces the lookup early; the state-loss variant lets the dismissal
        // go through even if the fragment state was already saved.
        if (itemLazy.value == null) {
            dismissAllowingStateLoss()
        }
    }

    // ─── Composable ───────────────────────────────────────────────────────────

    @Composable
    fun BarcodeScanResultScreen(
        modifier: Modifier = Modifier,
        isOnline: Boolean,
        productLimitEventListener: () -> Unit,
        productQuantityListener: (
            model: ScannedEntityPickerModel,
            isIncreasing: Boolean,
            oldQuantity: Double,
            variant: ChangeQuantityVariant
        ) -> Unit,
        showPickerEventListener: (ScannedEntityPickerModel, Boolean) -> Unit,
        productEntity: ScannedEntityPickerModel,
        isAdultRestricted: Boolean,
        onRootClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = AppPaddings.sheetHorizontal),
        ) {
            // The whole row is the click target for opening the product, and the vertical padding
            // sits inside the clickable area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onRootClick)
                    .padding(vertical = AppPaddings.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A missing preview image becomes an empty URL, so the loader shows the
                // placeholder drawable.
                val imageUrl = productEntity.item.previewImage.orEmpty()
                GlobusAsyncImage(
                    Modifier
                        .clip(LocalAppShapes.current.cards)
                        .background(LocalAppColors.current.placeholder)
                        .size(AppDimens.productImage),
                    imageUrl,
                    isAdultRestricted,
                    R.drawable.ic_product_placeholder,
                    R.drawable.ic_product_placeholder,
                    R.drawable.ic_product_placeholder,
                    ContentScale.Fit,
                )
                HorizontalSpacer(width = AppPaddings.itemSpacing)

                // Weight 1 gives the text column all width left after the image and spacer, which
                // is what lets a long name truncate with an ellipsis on one line.
                Column(
                    modifier = Modifier.weight(1f, fill = true)
                ) {
                    val productName = productEntity.item.nameOptional.orEmpty()
                    Text(
                        text = productName,
                        color = LocalAppColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppTypography.current.body,
                    )
                    Spacer(modifier = Modifier.height(AppPaddings.textSpacing))

                    GPriceComposable(
                        Modifier,
                        productEntity.item.unitPriceText,
                        null,
                        productEntity.item.priceRepresentation,
                    )
                }
            }
            Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))

            // The product's own inactive caption wins; the generic not-available string is used
            // only when activeText is null.
            val disabledCaption = productEntity.activeText
                ?: stringResource(R.string.goods_not_available)

            // The picker is enabled only while online; its limit and quantity callbacks are wired
            // by FragmentContent.
            QuantityPicker(
                modifier = Modifier.fillMaxWidth(),
                productEntityWithCache = productEntity,
                notAvailableText = disabledCaption,
                enabled = isOnline,
                adultCheck = null,
                onProductLimitBlock = productLimitEventListener,
                changeProductQuantityListener = productQuantityListener,
                showPickerEventListener = showPickerEventListener,
            )
        }
    }

    @Preview
    @Composable
    private fun BarcodeScanResultScreenPreview() {
        AppTheme(false) {
            // Preview with an empty product in the add-to-cart icon state, online and not adult
            // restricted.
            BarcodeScanResultScreen(
                isOnline = true,
                productLimitEventListener = {},
                productQuantityListener = { _, _, _, _ -> },
                showPickerEventListener = { _, _ -> },
                productEntity = ScannedEntityPickerModel(item = ProductEntity.empty, pickerState = PickerState.ADD_TO_CART_ICON),
                isAdultRestricted = false,
                onRootClick = {},
            )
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
        // Each event opens the adult-restriction sheet in the child fragment manager for the
        // informer's item: finishing it updates the quantity, and closing it unfinished rolls the
        // picker back.
        viewModel.showConditionsDiffDialog.ObserveEvent { conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet ->
            // Shared between both callbacks so that an abort after completion does not roll the quantity back
            var isCompleted = false
            AdultRestrictionBottomSheetDS.show(
                fm = childFragmentManager,
                productId = conditionsInformer.itemId,
                onFinishListener = { _, _, _ ->
                    isCompleted = true
                    viewModel.updateQuantity()
                },
                onBSClosed = {
                    if (!isCompleted) onStoreSelectionAbortion()
                }
            )
        }

        val addProductEvent by appActivityViewModel.addProductEvent.observeAsState()

        // Keyed on the event value, so the effect reruns each time the activity publishes a
        // different value; the null check skips the initial empty state.
        LaunchedEffect(addProductEvent) {
            if (addProductEvent != null) {
                viewModel.updateQuantity()
            }
        }

        val permission = AdultPermissionProvider.permission
        val isAdult = viewModel.product.item.isAdult
        // Recomputed only when permission or isAdult changes; for example isAdult true with
        // permission false gives true, while isAdult null or false gives false whatever the
        // permission is.
        val isAdultRestrictedByAge by remember(permission, isAdult) {
            mutableStateOf(
                viewModel.product.item.isAdult == true && !AdultPermissionProvider.permission
            )
        }

        AppTheme(false) {
            // isOnlineContext() == true treats a null result as offline, which disables the
            // picker.
            BarcodeScanResultScreen(
                productEntity = viewModel.product,
                isOnline = viewModel.isOnlineContext() == true,
                showPickerEventListener = viewModel.quantityPickerUIController::showPicker,
                isAdultRestricted = isAdultRestrictedByAge,
                productLimitEventListener = {
                    onStoreSelectionAbortion()
                },
                productQuantityListener = { _, _, _, _ ->
                    viewModel.updateQuantity()
                },
                onRootClick = {
                    onNavigate(
                        BarcodeScanResultNavigation.ToProductFlow(
                            productId = getItem().id,
                            name = getItem().nameOptional.orEmpty(),
                        )
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Opens the sheet unless a fragment with the class-name tag is already in the manager,
         * which keeps repeated scans from stacking sheets.
         */
        fun show(
            fm: FragmentManager,
            onBSClosed: () -> Unit,
            resultId: String,
        ) {
            val tag = BarcodeScanResultDialogDS::class.java.name
            if (fm.findFragmentByTag(tag) != null) return
            val dialog = BarcodeScanResultDialogDS()
            // The close callback is set as a property before the show call, and the result id
            // travels in the arguments for getResultId.
            dialog.onBSClosed = onBSClosed
            dialog.arguments = bundleOf(SCAN_RESULT_ID to resultId)
            dialog.show(fm, tag)
        }

        /**
         * Argument key under which the scan result id is stored and later read by getResultId.
         */
        private const val SCAN_RESULT_ID = "barcode_scan_result_id"
    }
}
