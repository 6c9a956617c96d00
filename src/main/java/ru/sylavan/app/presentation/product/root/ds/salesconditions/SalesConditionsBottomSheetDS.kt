/*
 * Shows a bottom sheet that explains a product's package-type sales conditions with a title, an
 * HTML description and a confirm button. The companion's show creates the fragment and packs the
 * package info, product id, optional product name and main-screen value into a Bundle for the
 * FragmentManager. The property delegates later read those same keys back. FragmentContent wraps
 * SalesConditionsScreen in the theme and sends the button click to a BackNavigationAction built
 * from this fragment and onNavigate. For analytics, the sheet reports a fixed screen id plus the
 * product id and main screen.
 */
package ru.sylavan.app.presentation.product.root.ds.salesconditions

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStrings
import app.counter.ButtonType
import app.counter.LabeledButton
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PackageTypeInfo
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.argument
import androidx.compose.foundation.layout.padding
import app.ui.compose.VerticalSpacer
import app.theme.AppPaddings
import theme.AppTheme

class SalesConditionsBottomSheetDS :
    BaseBottomSheetFragmentDS() {

    /**
     * Read from the arguments Bundle under the key that show writes, so the key strings here and
     * in show must stay identical.
     */
    private val packageTypeInfo: PackageTypeInfo by argument("KEY_ARGS")

    internal val productId: String by argument("PRODUCT_ID")

    internal val productName: String? by argument("OPTIONAL_PRODUCT_NAME")

    private val mainScreen: String by argument("KEY_MAIN_SCREEN")

    override val viewModel: SalesConditionsViewModel by viewModel()

    // View models are created without the fragment's default extras.
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    public override val screenId: EcomScreen
        get() = EcomScreen.PRODUCT_CARD_PACKAGE_TYPE_INFO

    /**
     * Rebuilt on each access from the argument delegates, so it needs the arguments Bundle to be
     * in place before it is read.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "product_id" to productId,
            "main_screen" to mainScreen,
        )

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            SalesConditionsScreen(
                packageTypeInfo = packageTypeInfo,
                onClick = BackNavigationAction(this, onNavigate),
            )
        }
    }

    /**
     * Stateless: the caller supplies both the data and the click handler, which lets the preview
     * pass sample data and a no-op click.
     */
    @Composable
    fun SalesConditionsScreen(
        modifier: Modifier = Modifier,
        packageTypeInfo: PackageTypeInfo,
        onClick: () -> Unit,
    ) {
        with(packageTypeInfo) {
            BottomSheetWithStrings(
                modifier = modifier.padding(AppPaddings.sheet),
                iconRes = R.drawable.ic_sales_conditions_info,
                title = title,
                block = {
                    Column {
                        // A null description becomes an empty string, so the sheet still renders
                        // with only the title and button.
                        HtmlTextComposeDS(
                            html = description.orEmpty(),
                            textStyle = AppTheme.typography.bodyB2,
                            color = AppTheme.colors.primaryBlack,
                            textAlign = TextAlign.Start,
                        ) {}
                        VerticalSpacer(AppPaddings.spacer)
                        LabeledButton(
                            labelRes = R.string.understand,
                            btnType = ButtonType.Primary,
                            onClick = onClick,
                        )
                    }
                },
            )
        }
    }

    @Suppress("PreviewPublicAnnotation")
    @Preview
    @Composable
    fun AssortmentBottomSheetPreview(
        modifier: Modifier = Modifier,
    ) {
        AppTheme(false) {
            // Sample data is passed positionally as three strings, and the third contains <br/>
            // tags to exercise the HTML renderer in the preview.
            SalesConditionsScreen(
                packageTypeInfo =
                PackageTypeInfo(
                    "условия покупки",
                    "какие-то",
                    "Внешний вид товара может отличаться от его изображения в интернет-магазине. " +
                        "<br/>На фотографии представлен образец представления/сервировки продукта. <br/>Вес товара при формировании заказа может отклоняться в большую или меньшую сторону на 20% от среднего веса 0,55 кг выбранной позиции товара.",
                ),
                onClick = {},
            )
        }
    }

    companion object {

        /**
         * Creates a fresh instance on every call. The tag defaults to the class name, so repeated
         * calls that keep the default register under the same tag.
         */
        fun show(
            packageTypeInfo: PackageTypeInfo,
            productId: String,
            productName: String?,
            mainScreen: String,
            fm: FragmentManager,
            onBSClosed: () -> Unit,
            tag: String = SalesConditionsBottomSheetDS::class.java.name,
        ) {
            SalesConditionsBottomSheetDS().apply {
                show(fm, tag)
                // These keys mirror the argument delegates declared above. productName may be
                // null, which putString accepts, matching the nullable delegate.
                arguments = Bundle().apply {
                    putParcelable("KEY_ARGS", packageTypeInfo)
                    putString("PRODUCT_ID", productId)
                    putString("OPTIONAL_PRODUCT_NAME", productName)
                    putString("KEY_MAIN_SCREEN", mainScreen)
                }
                this.onBSClosed = onBSClosed
            }
        }
    }
}
