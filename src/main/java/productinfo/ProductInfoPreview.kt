/*
 * Builds a fixed sample ProductInfoUIState and renders it through ProductInfoScreenContent as an
 * IDE preview. The sample has one attribute group, a shelf-life group, a vendor code, a product
 * name and food-energy values. Every callback is an empty lambda, side effects come from an empty
 * flow and errorState is null, so the screen shows only the static state and reacts to nothing.
 */
package productinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.presentation.product.info.ds.ProductAttributeUI
import ru.sylavan.app.presentation.product.info.ds.ProductGroupAttributeUI
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS
import ru.sylavan.app.presentation.product.info.ds.ProductInfoUIState

@Preview
@Composable
fun ProductInfoPreview(fragment: ProductInfoFragmentDS) {
    ProductInfoScreenContent(
        fragment = fragment,
        modifier = Modifier,
        state = ProductInfoUIState(
            attributeGroups = persistentListOf(
                ProductGroupAttributeUI(
                    name = "Группа",
                    attributes = persistentListOf(
                        ProductAttributeUI(
                            description = "атрибут",
                            key = "1",
                            values = persistentListOf("значение1"),
                            isEnabled = true
                        )
                    )
                )
            ),
            shelfLife = ProductGroupAttributeUI(
                name = "Группа",
                attributes = persistentListOf(
                    ProductAttributeUI(
                        description = "атрибут",
                        key = "1",
                        values = persistentListOf("значение1"),
                        isEnabled = true
                    )
                )
            ),
            vendorCode = "Арт. 145193286123",
            name = "Крупа гречневая Prosto ядрица калиброванная, 8х62,5 г",
            foodEnergy = FoodEnergy(
                proteins = "ABC",
                fats = "EFG",
                carbohydrates = "HIJ",
                kcal = "KLM"
            )
        ),
        onVendorCodeClick = {},
        onBackClick = {},
        onNavigate = {},
        sideEffects = emptyFlow(),
        errorState = null
    )
}
