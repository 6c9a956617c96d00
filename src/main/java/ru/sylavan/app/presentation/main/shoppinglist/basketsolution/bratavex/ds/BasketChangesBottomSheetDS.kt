/*
 * Shows the basket-differences list as a Compose bottom sheet. The companion show stores the
 * product groups and callbacks on a new fragment before showing it. onCreateDialog then passes the
 * groups to the Koin-injected view model and clears the activity-level copy. FragmentContent
 * renders whatever uiState the view model exposes. Scrolling the list relaunches a drag-handling
 * effect, and a preview renders two fake groups.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.bratavex.BasketChangesDraggableLambda
import app.bratavex.BasketChangesScreenContent
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import theme.AppTheme
import app.theme.AppThemeLocal
import theme.LocalAppShapes
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.BrataVexModel
import ru.sylavan.app.domain.model.context.BrataVexModel.Companion.toGroupedProducts
import ru.sylavan.app.domain.model.createRandomLocalProduct

class BasketChangesBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Resolved lazily by Koin, using the empty creation extras declared below.
     */
    override val viewModel: BasketChangesViewModelDS by viewModel()

    /**
     * Filled by show before the dialog exists, and read once in onCreateDialog to seed the view
     * model.
     */
    var brataVexModel: List<BrataVexModel>? = null

    /**
     * Finish callback handed in by show, for example a basket-diff handler built by the basket
     * solution controller.
     */
    internal var onFinishListener: (() -> Unit)? = null

    override val screenId: EcomScreen
        get() = EcomScreen.СART_BASKET_DIFFERENCE

    @Composable
    override fun FragmentContent(
            isLoading: Boolean,
            appError: AppError?,
            sideEffect: Flow<CommonSideEffect>,
            onNavigate: (CommonNavigation) -> Unit,
            onRefresh: () -> Unit
    ) {

        // Recomposes whenever the view model publishes a new state, collecting only while the
        // lifecycle is at least started.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        AppTheme(false) {
            // The close callback routes back navigation for this fragment through onNavigate.
            BasketChangesScreen(state, BackNavigationAction(this@BasketChangesBottomSheetDS, onNavigate))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Seeding runs before the base class creates the dialog. The activity-level brataVexData
        // is then posted null, so that shared copy is cleared once this sheet holds the data.
        viewModel.setInitialData(brataVexModel)
        appActivityViewModel.brataVexData.postValue(null)
        return super.onCreateDialog(savedInstanceState)
    }

    @Composable
    private fun BasketChangesScreen(baseUiState: BasketChangesUiState, close: () -> Unit) {
        val modalState = rememberLazyListState()
        // Keyed on the first visible item index, so the effect is cancelled and relaunched each
        // time scrolling changes that index. Each launch passes its coroutine scope to the drag
        // lambda.
        LaunchedEffect(modalState.firstVisibleItemIndex) {
            BasketChangesDraggableLambda(this@BasketChangesBottomSheetDS, modalState).invoke(this)
        }
        BottomSheetWithStrings(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(LocalAppShapes.current.bottomSheet)
                        .background(AppThemeLocal.AppColorsKey.current.primaryLvl1),
        ) {
            BasketChangesScreenContent(modalState, close, baseUiState)
        }
    }


    @Preview
    @Composable
    fun VelreRexScreenPreview() {
        AppTheme(false) {
            // Builds two groups of five random products, grouped by toGroupedProducts into the
            // same title-and-products pairs the real state uses.
            val baseUiState = BasketChangesUiState(getFakeProductGroup())
            BasketChangesScreen(baseUiState) {}
        }
    }

    private fun getFakeProductGroup(): List<Pair<String, List<LocalProduct>>> {
        val data = listOf(
                BrataVexModel("Novoe", listOf(
                        createRandomLocalProduct(),
                        createRandomLocalProduct(),
                        createRandomLocalProduct(),
                        createRandomLocalProduct(),
                        createRandomLocalProduct()
                )),
                BrataVexModel("Staroe", listOf(
                        createRandomLocalProduct(),
                        createRandomLocalProduct(),
                        createRandomLocalProduct(),
                        createRandomLocalProduct(),
                        createRandomLocalProduct()
                ))
        )
        return data.toGroupedProducts()
    }

    /**
     * Supplies empty extras to the view-model factory instead of the fragment's defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    companion object {
        /**
         * Fields are set on the new instance before show is called, so onCreateDialog sees them.
         * The tag defaults to the class name.
         */
        fun show(
                fm: FragmentManager,
                tag: String = BasketChangesBottomSheetDS::class.java.name,
                brataVexModel: List<BrataVexModel>,
                onFinishListener: (() -> Unit)? = null,
                onBSClosed: () -> Unit
        ) {
            BasketChangesBottomSheetDS().apply {
                this.onBSClosed = onBSClosed
                this.brataVexModel = brataVexModel
                this.onFinishListener = onFinishListener
            }.show(fm, tag)
        }
    }
}
