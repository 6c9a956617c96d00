package ru.sylavan.app.presentation.recipes.ds.collectionlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppDimens
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.designsystem.util.Theme
import ru.sylavan.app.domain.model.RecipesCollection
import app.ui.compose.withTestTag

/**
 * Card for one recipe collection: preview image, a gradient overlay, then name and recipe count
 * pinned to the bottom-left corner.
 */
@Composable
fun RecipesCollectionView(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(vertical = AppPaddings.cardVertical),
    collection: RecipesCollection,
    endingString: String,
    onClick: () -> Unit,
) {
    // The same radius clips both the card and the image, so the image corners line up with the
    // card edge.
    val cornerRadius = AppDimens.cardCornerRadius

    val alignment = Alignment.TopStart

    val previewImage = collection.previewImage

    // Clipping comes before clickable so the touch ripple stays inside the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick)
            .withTestTag("RecipeCollectionCard"),
        contentAlignment = alignment,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // 1.7083334 is about 41:24, so a 360dp-wide card gets an image about 211dp tall; that
            // image sets the card height.
            GlobusAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7083334f)
                    .clip(RoundedCornerShape(cornerRadius)),
                url = previewImage ?: "",
                contentScale = ContentScale.b,
            )
        }

        // Gradient overlay over the preview image
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color.h,
                            Color.h,
                            Color.c,
                        ),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                    ),
                    alpha = 0.7f,
                ),
        )

        // Drawn after the gradient box, so the text sits on top of the darkened overlay.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(AppPaddings.cardContent),
        ) {
            Column {
                Text(
                    text = collection.name,
                    modifier = Modifier
                        .withTestTag("RecipeCollectionName"),
                    color = Theme.colors.textOnImage,
                    style = Theme.typography.title,
                )

                // The count is passed as a string next to endingString, so the pattern gets two
                // string arguments; endingString carries the word form that goes with the number.
                Text(
                    text = stringResource(
                        R.string.recipes_number_pattern,
                        collection.count.toString(),
                        endingString,
                    ),
                    color = Theme.colors.textOnImage,
                    style = Theme.typography.caption,
                )
            }
        }
    }
}

/**
 * Preview only; the image URL does not load, so just the layout and text show.
 */
@Preview
@Composable
fun previewRecipesCollection() {
    RecipesCollectionView(
        collection = RecipesCollection(
            id = 12,
            name = "Алкогольные коктели",
            previewImage = "awofkwaofk",
            count = 313,
        ),
        endingString = "рецепта",
        onClick = {},
    )
}
