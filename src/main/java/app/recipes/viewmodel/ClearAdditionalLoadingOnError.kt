package app.recipes.viewmodel

import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipesListViewModelDS

/**
 * Обработчик ошибок при загрузке дополнительной страницы рецептов.
 * Сбрасывает [RecipesListViewModelDS.additionalLoadingLiveData] в false.
 */
class ClearAdditionalLoadingOnError(
    private val viewModel: RecipesListViewModelDS,
) : (Throwable) -> Boolean {

    /**
     * Always returns false after clearing the flag.
     */
    override fun invoke(error: Throwable): Boolean {
        // Uses postValue, so this can run off the main thread.
        viewModel.additionalLoadingLiveData.postValue(false)
        return false
    }
}
