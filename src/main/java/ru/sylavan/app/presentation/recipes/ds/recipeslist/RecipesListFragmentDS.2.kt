package ru.sylavan.app.presentation.recipes.ds.recipeslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.theme.AppThemeLocal
import app.theme.AppPaddings
import app.theme.AppDimens
import theme.AppTheme
import app.theme.LocalAppTheme
import uikit.PaddedSpacer
import app.ui.compose.withTestTag
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.ShortRecipe

/**
 * Draws the cooking-time label over the bottom-start corner of the enclosing box. The default
 * modifier calls align, so it only works inside a BoxScope.
 */
@Composable
fun BoxScope.RecipeBubbleItemView(
    modifier: Modifier = Modifier.align(Alignment.BottomStart).padding(AppPaddings.bubbleOffset),
    cookingTime: String
) {
    // A blank or empty time draws nothing, so a recipe with no cooking time shows no empty pill.
    if (cookingTime.isBlank()) {
        return
    }
    val colors = AppThemeLocal.current
    val typography = LocalAppTheme.current

    // The outer box takes the caller's alignment and offset. The inner box clips and fills only
    // the pill itself.
    Box(modifier) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(AppDimens.bubbleCornerRadius))
                .background(color = colors.primaryLvl1),
        ) {
            Text(
                text = cookingTime,
                modifier = Modifier.padding(
                    horizontal = AppPaddings.bubbleTextHorizontal,
                    vertical = AppPaddings.bubbleTextVertical
                ),
                color = colors.primaryBlack,
                lineHeight = 12.sp,
                style = typography.hintC3,
            )
        }
    }
}

/**
 * A recipe card: the image with a cooking-time bubble, then the name. The whole card carries the
 * "RecipeCard" test tag.
 */
@Composable
fun RecipeViewItem(modifier: Modifier = Modifier, shortRecipe: ShortRecipe, onClick: () -> Unit) {
    Column(
        modifier = modifier.withTestTag("RecipeCard")
    ) {
        val colors = AppThemeLocal.current
        val typography = LocalAppTheme.current
        PaddedSpacer(AppPaddings.cardTop)
        // Only the image area is clickable, not the title. It is clipped to the same corner radius
        // so the ripple matches the rounded image.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(AppDimens.cardCornerRadius))
                .clickable { onClick() }
        ) {
            // The aspect ratio fixes the image height from the width, e.g. 1.7083334 (41:24) makes
            // a 328 dp wide card 192 dp tall. A null preview URL is passed as an empty string.
            GlobusAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(AppDimens.cardCornerRadius))
                    .background(colors.imageBackground)
                    .aspectRatio(1.7083334f),
                url = shortRecipe.previewImage ?: "",
                contentScale = ContentScale.Crop,
            )
            // A null cooking time becomes an empty string, which the bubble hides.
            RecipeBubbleItemView(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(AppPaddings.cardBubbleOffset),
                cookingTime = shortRecipe.cookingTime ?: ""
            )
        }
        PaddedSpacer(AppPaddings.imageToTitle)
        Text(
            modifier = Modifier.withTestTag("RecipeName"),
            text = shortRecipe.name,
            style = typography.titleH3,
            color = colors.primaryBlack
        )
        PaddedSpacer(AppPaddings.cardBottom)
    }
}

@Preview(showBackground = true)
@Composable
fun RecipeViewItemPreview() {
    AppTheme(false) {
        RecipeViewItem(
            shortRecipe = ShortRecipe(
                id = "1",
                name = "Паста с грибами",
                previewImage = null,
                cookingTime = "30 мин"
            ),
            onClick = {}
        )
    }
}
