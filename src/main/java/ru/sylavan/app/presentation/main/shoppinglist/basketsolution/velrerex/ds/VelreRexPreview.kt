/*
 * Renders two product rows in the Compose preview, one enabled and one disabled, so both looks can
 * be compared side by side.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.data.model.response.secondlevel.Style

@Preview
@Composable
private fun VelreRexPreview() {
    Column {
        // In a preview LocalInspectionMode is true, so ProductItem shows its bundled drawable and
        // never requests imageUrl; the long title is cut to one line.
        ProductItem(
            title = "owajfowajfowafjowajfowajfowajfowa jaofjawofjowaj",
            priceUnit = "in",
            promotion = null,
            imageUrl = "aowfkowkf",
            price =
                PriceRepresentation(
                    mainValue = 111,
                    additionalValue = 1111,
                    style = Style.SPECIAL,
                    specialColor = SpecialColor.UNKNOWN,
                ),
            isEnabled = true,
        )

        // Same kind of data but disabled, with a null specialColor and equal main and additional
        // values, to show the faded image and price and the inactive title color.
        ProductItem(
            title = "owajfowajfowafjowajfowajfowajfowa jaofjawofjowaj",
            priceUnit = "in",
            promotion = null,
            imageUrl = "aowfkowkf",
            price =
                PriceRepresentation(
                    mainValue = 111,
                    additionalValue = 111,
                    style = Style.SPECIAL,
                    specialColor = null,
                ),
            isEnabled = false,
        )
    }
}
