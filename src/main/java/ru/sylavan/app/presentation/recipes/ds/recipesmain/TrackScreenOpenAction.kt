package ru.sylavan.app.presentation.recipes.ds.recipesmain

/**
 * Given to the filter sheet so the recipes screen open is tracked again when the sheet closes.
 */
class TrackScreenOpenAction(private val fragment: RecipesMainFragmentDS) : () -> Unit {
    override operator fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
