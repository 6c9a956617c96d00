/*
 * Posts a loading flag to the edit-field LiveData or the general loading LiveData, chosen once at
 * construction by editFieldLoading.
 */
package app.promocode.ui2

import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerViewModelDS

internal class SetLoadingLambda(
    private val editFieldLoading: Boolean,
    private val viewModel: PromoCodePickerViewModelDS,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (editFieldLoading) viewModel.loadingEditFieldLiveData.postValue(isLoading)
        else viewModel.loading.postValue(isLoading)
    }
}
