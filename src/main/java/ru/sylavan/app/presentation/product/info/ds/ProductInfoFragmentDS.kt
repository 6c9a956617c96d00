/*
 * Shows a product's information screen, with attribute groups separated by dividers and then an
 * optional vendor code that can be copied to the clipboard. The fragment reads its navigation
 * arguments to build analytics screen parameters. It gets the activity-scoped ProductFlowViewModel
 * and passes it through Koin into its own ProductInfoViewModelDS. FragmentContent observes the
 * view model's uiState and draws nothing until a value arrives. ProductInfoScreen then passes
 * loading, error, side effects, refresh and navigation to BasicScreenDS, which hosts the body, and
 * back presses are routed to navigateUp once the view exists.
 */
package ru.sylavan.app.presentation.product.info.ds

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.product.ProductAttributes
import ru.sylavan.app.presentation.product.ProductFlowViewModel
import app.ui.compose.withTestTag
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

class ProductInfoFragmentDS : BaseComposeFragmentDS() {

    /**
     * Resolved from the fragment's arguments on first access, so the screen parameters below fail
     * if productName is missing from the arguments.
     */
    private val args: ProductInfoFragmentDSArgs by navArgs()
    override val screenId: EcomScreen
        get() = EcomScreen.PRODUCT_CARD_INFO

    /**
     * The getter builds a new map on every access, and both values pass through
     * convertToAnalyticsParam before being reported under the "product_id" and "product_name"
     * keys.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "product_id" to args.productId.convertToAnalyticsParam(),
            "product_name" to args.productName.convertToAnalyticsParam(),
        )

    /**
     * Scoped to the hosting activity, so every fragment in the product flow shares this instance
     * and it can carry data into this screen's view model.
     */
    private val flowViewModel: ProductFlowViewModel by activityViewModel()

    /**
     * Koin gives the flow view model to ProductInfoViewModelDS as a creation parameter, and the
     * lambda runs only when the view model is first built.
     */
    override val viewModel: ProductInfoViewModelDS by viewModel {
        parametersOf(flowViewModel)
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Before the LiveData has emitted, observeAsState yields null and the composable returns
        // early, so not even the loading or error states are drawn.
        val uiState = viewModel.uiState.observeAsState().value ?: return
        val context = LocalContext.current

        AppTheme(false) {
            ProductInfoScreen(
                state = uiState,
                onVendorCodeClick = { vendorCode ->
                    // Copies the vendor code to the system clipboard
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, vendorCode))
                },
                onRefresh = onRefresh,
                onNavigate = onNavigate,
                sideEffects = sideEffect,
                isLoading = isLoading,
                error = error
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses on this screen pop the destination through the fragment's NavController.
        addOnBackPressedCallback {
            findNavController().navigateUp()
        }
    }

    @Composable
    private fun ProductInfoScreen(
        modifier: Modifier = Modifier,
        state: ProductInfoUIState,
        onVendorCodeClick: (String) -> Unit,
        onRefresh: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffects: Flow<CommonSideEffect>,
        isLoading: Boolean,
        error: AppError?,
    ) {
        println("awawfawf isBottomNavigationViewIsVisible")

        // The body is passed as block, while BasicScreenDS receives the loading flag, error, side
        // effects and callbacks alongside it.
        BasicScreenDS(
            modifier = modifier,
            topBar = { TopBar() },
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffects,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
            block = {
                ScreenBody(
                    state = state,
                    onVendorCodeClick = onVendorCodeClick
                )
            }
        )
    }

    // region TOPBAR

    @Composable
    private fun TopBar() {
    }

    // endregion TOPBAR

    // region BODY
    @Composable
    private fun ScreenBody(
        state: ProductInfoUIState,
        onVendorCodeClick: (String) -> Unit
    ) {
        // A divider comes before the first group and after each group, so three groups give four
        // dividers, and an empty list still draws one divider before the vendor code.
        Column() {
            ContentDivider()
            state.attributeGroups.forEach { attributeGroup ->
                GroupAttribute(
                    attribute = attributeGroup
                )
                ContentDivider()
            }
            // Drawn last, after the final divider, and skipped when the state has no vendor code.
            VendorCodeContent(
                vendorCode = state.vendorCode,
                onClick = onVendorCodeClick
            )
        }
    }

    @Composable
    private fun VendorCode(
        modifier: Modifier = Modifier, vendorCode: String,
        onClick: () -> Unit
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the button does not use, which keeps the
            // copy button at the row's end.
            Text(
                text = stringResource(R.string.product_vendor_code, vendorCode),
                modifier = Modifier
                    .withTestTag("textView_code")
                    .weight(1f),
                color = AppThemeLocal.current.regularGrey,
                style = LocalAppTheme.current.caption
            )
            // Tapping the button calls the parameterless onClick, which VendorCodeContent binds to
            // the current vendor code.
            IconButton(
                onClick = onClick,
                modifier = Modifier.padding(start = AppPaddings.iconStart)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = null
                )
            }
        }
    }

    @Composable
    private fun GroupAttribute(
        modifier: Modifier = Modifier,
        attribute: ProductGroupAttributeUI
    ) {
        val theme = LocalAppTheme.current
        // The group's name is shown as a title, padded horizontally and from the top, above that
        // group's attribute list.
        Text(
            text = attribute.name,
            modifier = Modifier
                .padding(horizontal = AppPaddings.horizontal)
                .padding(top = AppPaddings.titleTop),
            style = theme.titleH3
        )
        // The group's attributes are laid out by the shared ProductAttributes composable.
        ProductAttributes(
            productAttributes = attribute.productAttributes
        )
    }

    // endregion BODY

    @Composable
    private fun VendorCodeContent(vendorCode: String?, onClick: (String) -> Unit) {
        // A null vendor code composes nothing, so the row and its copy button disappear.
        vendorCode ?: return
        VendorCode(
            vendorCode = vendorCode,
            onClick = { onClick(vendorCode) }
        )
    }

    @Composable
    private fun ContentDivider(modifier: Modifier = Modifier) {
        // The top padding puts a gap above every divider, including the first one at the top of
        // the body.
        HorizontalDivider (
            modifier = modifier.padding(top = AppPaddings.dividerTop),
            thickness = AppPaddings.horizontal,
            color = AppThemeLocal.current.primaryBgLightGrey
        )
    }

    // region PREVIEW
    @Composable
    @Preview(showBackground = true)
    private fun ProductInfoScreenPreview() {
        AppTheme(false) {
            ProductInfoScreenContentPreview()
        }
    }

    @Composable
    private fun ProductInfoScreenContentPreview() {
    }
    // endregion PREVIEW

    companion object {
        const val KEY_14 = -1578216716
    }
}
