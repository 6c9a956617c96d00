/*
 * Shows a bottom sheet telling the user where in the store a product can be found. The product
 * name and id come from navigation arguments and are also sent as analytics screen parameters. The
 * department name and row numbers come from the product LiveData of an activity-scoped
 * ProductFlowViewModel, so this sheet shows whatever product that shared view model currently
 * holds. The fragment's own view model is a stub because no state of its own is kept.
 */
package ru.sylavan.app.presentation.product.calvoria.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.fragment.navArgs
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.presentation.product.ProductFlowViewModel
import app.ui.compose.generateWords
import app.calvoria.compose.DepartmentRowContent
import app.theme.AppPaddings
import theme.AppTheme

class CalvoRiaFragmentDS : BaseBottomSheetFragmentDS() {

    private val safeArgs: CalvoRiaFragmentDSArgs by navArgs()
    private val productViewModel: ProductFlowViewModel by activityViewModel()

    /**
     * The base class requires a view model, so a shared stub is returned; all product data is read
     * from productViewModel instead.
     */
    override val viewModel: BaseComposeViewModelDS get() = StubComposeViewModel

    override val screenId: EcomScreen get() = EcomScreen.PRODUCT_CARD_WHERE_TO_FIND

    /**
     * Built anew on each read from the navigation arguments, with both values passed through
     * convertToAnalyticsParam before being reported.
     */
    override val screenParamsInitial: Map<String, String> get() = mapOf(
        "product_id" to safeArgs.productId.convertToAnalyticsParam(),
        "product_name" to safeArgs.productName.convertToAnalyticsParam()
    )

    @Composable
    override fun FragmentContent(
        fullscreen: Boolean,
        error: AppError?,
        sideEffect: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
        onNavigate: (action: CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // The state starts from the LiveData's current value, which may be null, and the sheet
        // recomposes whenever a new product is posted.
        val productLD by productViewModel.productLiveData.observeAsState()
        // If there is no product or no store department yet, both strings fall back to empty, so
        // the sheet still renders with blank department and row text.
        val departmentName = productLD?.storeDepartment?.name.orEmpty()
        val rowNumber = productLD?.storeDepartment?.getRowsAsString().orEmpty()
        AppTheme(false) {
            CalvoRiaScreen(
                departmentName = departmentName,
                rowNumber = rowNumber,
                productName = safeArgs.productName
            )
        }
    }

    @Composable
    private fun CalvoRiaScreen(
        modifier: Modifier = Modifier,
        departmentName: String,
        rowNumber: String,
        productName: String
    ) {
        // The outer modifier is built here, and the modifier parameter of CalvoRiaScreen is never
        // applied.
        BottomSheetWithStrings(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(AppTheme.shapes.bottomSheet)
                .background(AppTheme.colors.primaryLvl1),
            contentModifier = Modifier
                .padding(horizontal = AppPaddings.content),
            iconRes = R.drawable.ic_where_find,
            title = stringResource(id = R.string.where_find_product),
            subtitle = productName,
        ) {
            // The call's result is invoked at once, so the department row is emitted inside the
            // sheet's content slot; flags is passed as 0.
            DepartmentRowContent(
                departmentName = departmentName,
                flags = 0,
                rowNumber = rowNumber,
            )()
        }
    }

    /**
     * Renders the sheet for the IDE preview with a fixed department and row and a generated
     * ten-word product name. No view model is involved.
     */
    @Composable
    @Preview
    fun CalvoRiaScreenPreview() {
        AppTheme(false) {
            CalvoRiaScreen(
                departmentName = "Мясной",
                rowNumber = "10",
                productName = generateWords(10)
            )
        }
    }

    companion object {
        const val KEY_16 = 1692321913
    }
}
