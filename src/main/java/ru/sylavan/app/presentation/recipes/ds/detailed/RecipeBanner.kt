/*
 * Draws a recipe's header image inside a padded, rounded card whose height follows its width, with
 * the cooking-time bubble laid over the image. A missing image URL or cooking time falls back to
 * an empty string rather than hiding either child.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.theme.AppDimens
import app.theme.AppPaddings
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipeBubbleItemView
import theme.AppTheme

@Composable
fun RecipeBanner(recipe: Recipe) {
    // Outer padded box
    Box(
        modifier = Modifier.padding(horizontal = AppPaddings.contentHorizontal, vertical = AppPaddings.bannerVertical),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Inner rounded box with a fixed aspect ratio holding the image; the aspect ratio
        // 1.5517242 is width over height, so a 360-wide banner is about 232 high.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(AppDimens.bannerCornerRadius))
                .fillMaxSize()
                .aspectRatio(1.5517242f)
                .background(AppTheme.colors.backgroundSecondary),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Fit scales the whole image to lie inside the card, so any mismatch in shape leaves
            // the secondary background color visible around it.
            GlobusAsyncImage(
                modifier = Modifier.fillMaxSize(),
                url = recipe.fullImage ?: "",
                contentScale = ContentScale.Fit,
            )
            // Declared after the image, so the Box draws it on top; both use TopCenter alignment,
            // putting the bubble at the upper middle edge.
            RecipeBubbleItemView(cookingTime = recipe.cookingTime ?: "")
        }
    }
}
