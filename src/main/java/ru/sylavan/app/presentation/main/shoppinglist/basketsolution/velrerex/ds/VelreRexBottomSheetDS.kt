/*
 * Shows a bottom sheet that lists the products of a basket solution, with submit and cancel
 * buttons beneath the list. The companion show helper creates the fragment, stores the solution
 * and callbacks in its public fields and then shows it. onCreateDialog passes the stored solution
 * to the view model before the dialog is built. FragmentContent collects the view model's UI state
 * into VelreRexScreen, and each finishDialog event is handed to onFinishListener before the sheet
 * dismisses itself. Dragging is switched on and off by the list's scroll position.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.res.stringResource
import app.counter.BottomButtons
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.R
import app.velrerex.VelreRexTopBar
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.BasketSolutionModel
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import theme.AppTheme
import theme.LocalAppShapes

class VelreRexBottomSheetDS : BaseBottomSheetFragmentDS() {

    override val viewModel: VelreRexViewModelDS by viewModel()

    /**
     * Must be assigned before the dialog is created, because onCreateDialog reads it; show assigns
     * it first.
     */
    var basketSolution: BasketSolutionModel? = null
    /**
     * Receives the parameter of each finishDialog event; when null, events only dismiss the sheet.
     */
    var onFinishListener: ((BasketSolutionParam) -> Unit)? = null

    override val screenId: EcomScreen
        get() = EcomScreen.CART_MERGE_CONFIRMATION
    /**
     * View models created for this fragment get no default creation extras, such as the fragment's
     * arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * The solution is read only here, so assigning basketSolution after the dialog exists does not
     * reach the view model.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.setInitialData(basketSolution)
        return super.onCreateDialog(savedInstanceState)
    }

    @Composable
    override fun FragmentContent(
        isDraggable: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {

        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // For each event, the listener is called first and the sheet is dismissed afterwards, so
        // the listener runs while the fragment is still attached.
        viewModel.finishDialog.ObserveEvent {
            onFinishListener?.invoke(it)
            dismiss()
        }

        AppTheme(false) {
            VelreRexScreen(
                state = state,
                onBack = onRefresh,
                onNavigate = onNavigate,
                sideEffects = sideEffect,
                isDraggable = isDraggable,
                dialogState = error,
                onSubmit = VelreRexSubmitAction(this@VelreRexBottomSheetDS),
                onCancel = VelreRexCancelAction(this@VelreRexBottomSheetDS)
            )
        }

    }

    @Composable
    private fun VelreRexScreen(
        state: BasketUiState,
        onBack: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffects: Flow<CommonSideEffect>,
        isDraggable: Boolean,
        dialogState: AppError?,
        onSubmit: () -> Unit,
        onCancel: () -> Unit,
    ) {
        val listState = rememberLazyListState()
        // The sheet may only be dragged while the list is scrolled to its top
        LaunchedEffect(listState.firstVisibleItemIndex) {
            setDraggable(listState.firstVisibleItemIndex == 0)
        }
        val shapes = LocalAppShapes.current
        BasicScreenDS(
            modifier = Modifier.clip(shapes.bottomSheet),
            topBar = { VelreRexTopBar(onNavigate = onNavigate) },
            containerModifier = Modifier.navigationBarsPadding(),
            error = dialogState,
            isLoading = false,
            sideEffect = sideEffects,
            onRefreshClick = onBack,
            onNavigate = onNavigate,
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                LazyColumn(modifier = Modifier.weight(1f), state = listState) {
                    // The item index is ignored; a null solution or null product list shows an
                    // empty list.
                    itemsIndexed(state.basketSolution?.products.orEmpty()) { _, product ->
                        with(product) {

                            // Null name parts become empty strings, e.g. nameOptional null and
                            // nameRequired "Milk" gives "Milk"; both null gives an empty title.
                            val name = (this.nameOptional ?: "") + (this.nameRequired ?: "")
                            val url = this.imagePreview.orEmpty()
                            // Promotions are copied into an immutable list when present and stay
                            // null otherwise; availability decides whether the item is enabled.
                            ProductItem(
                                title = name,
                                priceUnit = this.perUnitText,
                                imageUrl = url,
                                price = this.priceRepresentation,
                                promotion = this.promotions?.toImmutableList(),
                                isEnabled = this.availability,
                            )

                        }
                    }
                }
                // Kept outside the weighted list, so the buttons stay visible below it however
                // long the list grows.
                BottomButtons.BottomBar(
                    primaryText = stringResource(R.string.basket_combination_submit),
                    onPrimaryClick = onSubmit,
                    secondaryText = stringResource(R.string.basket_combination_cancel),
                    onSecondaryClick = onCancel,
                )
            }
        }
    }

    @Composable
    fun VelreRexScreenPreview() {
        AppTheme(false) {
            VelreRexBottomSheetDS().VelreRexScreen(
                state = BasketUiState(),
                onBack = {},
                onNavigate = {},
                sideEffects = emptyFlow(),
                isDraggable = false,
                dialogState = null,
                onSubmit = {},
                onCancel = {}
            )
        }
    }

    /**
     * Set from show's fromCatalog argument.
     */
    var adultDelivery: Boolean = false

    companion object {
        /**
         * The instance is set up before show is called on it, so basketSolution is already present
         * when onCreateDialog runs. The tag defaults to this class's name.
         */
        fun show(
            fm: FragmentManager,
            tag: String = VelreRexBottomSheetDS::class.java.name,
            basketSolution: BasketSolutionModel,
            fromCatalog: Boolean = false,
            onBSClosed: () -> Unit,
            onFinishListener: ((BasketSolutionParam) -> Unit)? = null
        ) {
            VelreRexBottomSheetDS().apply {
                this.onBSClosed = onBSClosed
                this.basketSolution = basketSolution
                adultDelivery = fromCatalog
                this.basketSolution = basketSolution
                this.onFinishListener = onFinishListener
            }.show(fm, tag)
        }
    }

}
