/*
 * Shows a bottom sheet that lists products which cannot be delivered, all taken from a
 * PurchaseMethodSolution, with OK and Cancel buttons that report the choice through a callback and
 * then dismiss the sheet. The companion's show creates the fragment and sets the solution,
 * listener, product id and close callback before it calls show on the FragmentManager, because
 * FragmentContent reads the lateinit solution when it composes. FragmentContent passes the
 * solution's heading, description, informer and products to a private composable. That composable
 * also allows the sheet to be dragged only while the product list is scrolled to its top.
 */
package ru.sylavan.app.presentation.welvanex.bottomsheet

import app.counter.ButtonType
import app.counter.SimpleButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import app.ui.compose.generateWords
import theme.AppTheme
import theme.LocalAppShapes

/**
 * The sheet loads no data itself; everything it draws comes from fields assigned by the
 * companion's show.
 */
class UnavailableProductsBottomSheetDS : BaseBottomSheetFragmentDS() {

    override val screenId: EcomScreen
        get() = EcomScreen.CART_CANT_DELIEVER
    override val skipCollapsed: Boolean = true

    /**
     * Receives the chosen PurchaseMethodSolutionParam, a button label ("button_ok" or
     * "button_cancel") and the NOT_BE_DELIVERED event value. When it is null, both buttons only
     * dismiss the sheet.
     */
    var onFinishListener: ((PurchaseMethodSolutionParam, String, String) -> Unit)? = null
    /**
     * Used here only for the analytics screen parameters; a null value still passes through
     * convertToAnalyticsParam.
     */
    var productId: String? = null

    /**
     * Activity-scoped, so it resolves to the activity's instance; it is also passed as a parameter
     * when peldaLiaViewModel is created.
     */
    private val bottomNavViewModel: BottomNavViewModel by activityViewModel()

    // Created with the activity and bottom navigation view models as parameters
    private val peldaLiaViewModel: PeldaLiaViewModel by activityViewModel {
        parametersOf(appActivityViewModel, bottomNavViewModel)
    }

    /**
     * Replaces the fragment's default creation extras with an empty set, so any factory that reads
     * extras through this fragment receives none.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    /**
     * Sends a single analytics entry, product_id, with the screen.
     */
    override val screenParamsInitial: Map<String, String>?
        get() = mapOf(
            "product_id" to productId.convertToAnalyticsParam()
        )

    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    /**
     * Must be assigned before the content composes, which show does. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseMethodSolution: PurchaseMethodSolution

    /**
     * The loading, error, sideEffect, onNavigate and onRefresh parameters are ignored; the content
     * depends only on purchaseMethodSolution. Each button calls the listener first and then
     * dismiss, so the listener runs while the fragment is still shown.
     */
    @Composable
    override fun FragmentContent(
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme(false) {
            UnavailableProductScreen(
                title = purchaseMethodSolution.heading,
                description = purchaseMethodSolution.description,
                informer = purchaseMethodSolution.informer,
                products = purchaseMethodSolution.products,
                onConfirm = { onFinishListener?.invoke(PurchaseMethodSolutionParam.REFRESH, "button_ok", EventsBottomSheet.NOT_BE_DELIVERED.value); dismiss() },
                onDismiss = { onFinishListener?.invoke(PurchaseMethodSolutionParam.CANCEL, "button_cancel", EventsBottomSheet.NOT_BE_DELIVERED.value); dismiss() }
            )
        }
    }

    /**
     * Lays out, from top to bottom, the title, the description, the scrollable product list, the
     * informer text and the OK and Cancel buttons.
     */
    @Composable
    private fun UnavailableProductScreen(
        modifier: Modifier = Modifier,
        title: String,
        description: String,
        informer: String,
        products: List<LocalProduct>,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // Supplies the shape used to clip the sheet's outline.
        val uiShapes = LocalAppShapes.current

        val listState = rememberLazyListState()
        // Keyed on the first visible index, so the effect reruns only when the list scrolls past
        // an item boundary; the drag state itself is read from the list state on every check.
        LaunchedEffect(key1 = listState.firstVisibleItemIndex) {
            // The sheet may be dragged only while the list is at its top; while the list can scroll
            // back, a downward drag moves the list instead of the sheet.
            isDraggable = { !listState.canScrollBackward }
        }

        // The base screen gets no error, no loading state, no side effects and no-op navigation
        // and refresh handlers, so only the block content is shown.
        BasicScreenDS(
            modifier = Modifier.clip(uiShapes.bottomSheet),
            containerModifier = Modifier.navigationBarsPadding(),
            topBar = {},
            error = null,
            isLoading = false,
            sideEffect = emptyFlow(),
            onNavigate = {},
            onRefreshClick = {},
            block = {
                Column {
                    BasicText(text = title)
                    BasicText(text = description)
                    // In a Column, weighted children are measured after the unweighted ones. With
                    // fill = false, the list takes only the height it needs and shrinks to the
                    // space that is left, so the informer and buttons stay visible however many
                    // products there are.
                    LazyColumn(
                        modifier = Modifier.weight(1f, fill = false),
                        state = listState
                    ) {
                        items(products) {
                            BasketProductPreviewItemDS(localProduct = it)
                        }
                    }
                    BasicText(text = informer)
                    // Button labels come from the platform's ok and cancel strings, not from the
                    // solution.
                    SimpleButton(text = stringResource(android.R.string.ok), type = ButtonType.Primary, onClick = onConfirm)
                    SimpleButton(text = stringResource(android.R.string.cancel), type = ButtonType.Secondary, onClick = onDismiss)
                }
            },
        )
    }

    /**
     * Renders the screen with two products copied from an empty product. The first has a 1000-word
     * name to check long text; the second has a three-letter name. Both callbacks do nothing.
     */
    @Composable
    fun UnavailableProductsPreview() {

        val product = createEmptyLocalProduct()
        val longText = generateWords(1000)

        val product1 = product.copy(
            orderPrice = 1234.0,
            availability = true,
            nameOptional = longText,
            quantity = 1.0,
            vendorCode = "dfsdfsdf",
            previousPrice = 101.0,
            cost = 101.0
        )

        val product2 = product.copy(
            orderPrice = 1234.0,
            availability = true,
            nameOptional = "abc",
            quantity = 1.0,
            vendorCode = "P"
        )


        val products = listOf(product1, product2)

        AppTheme(false) {
            UnavailableProductScreen(
                title = "Эти товары доставить не получится",
                description = "Дистанционная продажа алкогольной продукции не осуществляется, поэтому эти товары будут удалены из корзины." +
                    "\n" +
                    "Вы можете преобрести эти товары в гипермаркете самостоятельно",
                informer = "Информер",
                products = products,
                onConfirm = {},
                onDismiss = {},
            )
        }
    }

    companion object {

        /**
         * Finds a shown sheet by tag. It returns null if none is registered or if the fragment is
         * not a BottomSheetDialogFragment. The default tag matches the one show uses.
         */
        fun getFragment(
            fm: FragmentManager,
            tag: String = UnavailableProductsBottomSheetDS::class.java.name
        ): BottomSheetDialogFragment? {
            return fm.findFragmentByTag(tag) as? BottomSheetDialogFragment
        }

        /**
         * Each call creates a new instance without checking for an existing one. All fields are
         * set in apply before the transaction is committed, and the instance is returned so the
         * caller can keep a reference.
         */
        fun show(
            fm: FragmentManager,
            productId: String? = null,
            tag: String = UnavailableProductsBottomSheetDS::class.java.name,
            purchaseMethodSolution: PurchaseMethodSolution,
            onBSClosed: () -> Unit,
            onFinishListener: ((PurchaseMethodSolutionParam, String, String) -> Unit)? = null
        ): UnavailableProductsBottomSheetDS {
            return UnavailableProductsBottomSheetDS().apply {
                this.purchaseMethodSolution = purchaseMethodSolution
                this.onFinishListener = onFinishListener
                this.productId = productId
                this.onBSClosed = onBSClosed
            }.also {
                // DialogFragment.show commits the transaction, and the content composes only after
                // that, so the fields assigned above are already in place.
                it.show(fm, tag)
            }
        }
    }
}
