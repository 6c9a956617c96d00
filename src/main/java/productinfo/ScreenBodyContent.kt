/*
 * Lays out the scrolling body of the product info screen from a ProductInfoUIState. The order is
 * vendor code, name, a thick divider, the attribute groups, optional food energy and optional
 * shelf life. Fragment-scoped composables are called inside with(fragment). Each divider between
 * sections is drawn only when some section above it is present.
 */
package productinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.product.FoodEnergy
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS
import ru.sylavan.app.presentation.product.info.ds.ProductInfoUIState
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import theme.LocalAppTypography as AppTypographyLocal
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag

@Composable
fun ScreenBodyContent(
    state: ProductInfoUIState?,
    fragment: ProductInfoFragmentDS,
    onVendorCodeClick: (String) -> Unit,
    innerPadding: PaddingValues
){
    // A null state composes nothing, not even the background.
    state?.let { productInfoUIState ->
        with(fragment){
            // The background comes before the padding, so it also fills the inset area. The
            // padding comes before verticalScroll, so the insets stay fixed while the content
            // scrolls inside them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppThemeLocal.AppColorsKey.current.primaryLvl1)
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
            ) {
                VendorCode(
                    modifier = Modifier.padding(
                        start = AppPaddings.content,
                        end = AppPaddings.trailing
                    ),
                    vendorCode = productInfoUIState.vendorCode,
                    onClick = {onVendorCodeClick(productInfoUIState.vendorCode)}
                )

                VerticalSpacer(height = AppPaddings.content)

                Text(
                    productInfoUIState.name,
                    Modifier
                        .withTestTag("textView_name")
                        .padding(horizontal = AppPaddings.content),
                    style = AppTypographyLocal.AppTypographyKey.current.bodyB1
                )

                VerticalSpacer(height = AppPaddings.content)

                // Thickness reuses the content padding value, which gives a wide band rather than
                // a hairline.
                HorizontalDivider(
                    thickness = AppPaddings.content,
                    color = AppThemeLocal.AppColorsKey.current.divider
                )

                // Dividers go only between groups: index 0 gets none, so 3 groups draw 2
                // ContentDividers, and an empty list draws nothing.
                productInfoUIState.attributeGroups.forEachIndexed { index, attributeGroup ->
                    if (index > 0){
                        ContentDivider()
                    }
                    GroupAttribute(attributeGroup = attributeGroup)
                }
                productInfoUIState.foodEnergy?.let { foodEnergy ->
                    // Separate from the attribute groups only when any were shown
                    if (productInfoUIState.attributeGroups.isNotEmpty()){
                        ContentDivider()
                    }

                    VerticalSpacer(height = AppPaddings.content)
                    // Spacers above and below give food energy vertical room that the groups do
                    // not get.
                    FoodEnergy(
                        Modifier
                            .padding(horizontal = AppPaddings.content),
                        foodEnergy
                    )
                    VerticalSpacer(height = AppPaddings.content)
                }
                productInfoUIState.shelfLife?.let { shelfLife ->
                    // Separate from whatever content is shown above
                    if (productInfoUIState.foodEnergy != null || productInfoUIState.attributeGroups.isNotEmpty()){
                        // This section uses the same thick HorizontalDivider as below the name,
                        // not ContentDivider.
                        HorizontalDivider(
                            thickness = AppPaddings.content,
                            color = AppThemeLocal.AppColorsKey.current.divider
                        )
                    }
                    // With no foodEnergy and no groups, shelf life sits directly under the first
                    // thick divider.
                    GroupAttribute(attributeGroup = shelfLife)
                }
            }
        }
    }
}
