package app.recipes.viewmodel

import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipesListViewModelDS

/**
 * Установщик состояния загрузки в зависимости от типа загрузки (пагинация или основной список):
 * при [additionalLoading] обновляет [RecipesListViewModelDS.additionalLoadingLiveData],
 * иначе [RecipesListViewModelDS.loading].
 */
class LoadingFlagSetter(
    private val additionalLoading: Boolean,
    private val viewModel: RecipesListViewModelDS,
) : (Boolean) -> Unit {

    /**
     * Which flag is updated is fixed at construction, so one instance drives a single indicator.
     */
    override fun invoke(isLoading: Boolean) {
        if (additionalLoading) {
            viewModel.additionalLoadingLiveData.postValue(isLoading)
        } else {
            // Uses postValue, so this can be called from a background thread.
            viewModel.loading.postValue(isLoading)
        }
    }
}
