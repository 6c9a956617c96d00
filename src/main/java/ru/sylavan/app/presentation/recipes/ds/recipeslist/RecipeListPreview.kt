package ru.sylavan.app.presentation.recipes.ds.recipeslist

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.presentation.recipes.ds.getMockRecipes

@Preview(showBackground = true)
@Composable
private fun RecipeListPreview() {
    // Needs the mock recipes to be non-empty; first() throws otherwise.
    RecipeViewItem(
        shortRecipe = getMockRecipes().first(),
        onClick = {}
    )
}
