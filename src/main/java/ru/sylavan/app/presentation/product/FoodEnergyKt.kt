/*
 * Renders a product's energy, protein, fat and carbohydrate values as four labelled columns inside
 * an outlined, rounded card. A "per 100 g" caption (composition_per_100_g) sits over the card's
 * bottom border. A Box stacks the card and the caption. The caption is aligned bottom-centre, then
 * pushed down by half its height, and its surface-coloured background hides the border behind it,
 * so the text seems to break the outline. Null FoodEnergy fields are shown as empty strings.
 */
package ru.sylavan.app.presentation.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun FoodEnergy(
    modifier: Modifier = Modifier,
    foodEnergy: FoodEnergy
) {

    // The card is taller than the caption, so the Box takes the card's height. The caption is
    // declared after the card, so it is drawn on top of it.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RectangleShape
                ),
            shape = RoundedCornerShape(AppDimens.cardCornerRadius),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(),
            border = BorderStroke(AppDimens.cardBorderWidth, MaterialTheme.colorScheme.outline)
        ) {
            // SpaceBetween pins the first and last columns to the padded edges and splits the
            // leftover width evenly between the four columns. Bottom alignment lines up the
            // columns' lower edges if their heights differ.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppPaddings.contentHorizontal, vertical = AppPaddings.contentVertical),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null value still leaves the column with its label, just with no number
                    // above it.
                    Text(
                        text = foodEnergy.energy ?: "",
                        style = MaterialTheme.typography.bodyLarge
                    )

                    Text(
                        text = stringResource(R.string.energy_title),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )

                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = foodEnergy.protein ?: "",
                        style = MaterialTheme.typography.bodyLarge
                    )

                    Text(
                        text = stringResource(R.string.protein_title),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = foodEnergy.fat ?: "",
                        style = MaterialTheme.typography.bodyLarge
                    )

                    Text(
                        text = stringResource(R.string.fat_title),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = foodEnergy.carbohydrate ?: "",
                        style = MaterialTheme.typography.bodyLarge
                    )

                    Text(
                        text = stringResource(R.string.carbohydrate_title),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
        // BottomCenter alignment first puts the caption's bottom on the card's bottom edge, and
        // the layout modifier below then lowers it.
        Text(
            text = stringResource(R.string.composition_per_100_g),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                // Moves the caption down by half its height so it sits on the card's bottom edge
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The reported size is the unshifted size, so the Box aligns the caption as if
                    // it had not moved. Only the placement is offset, with integer division: a 21
                    // px tall caption moves down 10 px, so its middle lands about on the border
                    // line. The lower half extends past the Box, and Compose does not clip it by
                    // default.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, placeable.height / 2)
                    }
                }
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RectangleShape
                )
                .padding(horizontal = AppPaddings.captionHorizontal),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Preview
@Composable
private fun FoodEnergyPreview() {
    AppTheme(false) {
        // The four values fill the four columns in the order energy, protein, fat, carbohydrate.
        FoodEnergy(
            foodEnergy = FoodEnergy("155ккал", "10г", "10г", "10г")
        )
    }
}
