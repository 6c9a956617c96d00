package app.promocode.ui2

import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerViewModelDS

/**
 * Observer лоадинга шторки:
 * — при [isEditField] = true прокидывает значения в [PromoCodePickerViewModelDS.loadingEditFieldLiveData];
 * — иначе — в общий [PromoCodePickerViewModelDS.loading].
 */
internal class PromoCodeLoadingObserver(
    private val isEditField: Boolean,
    private val viewModel: PromoCodePickerViewModelDS,
) : (kotlin.Boolean) -> Unit {
    /**
     * isEditField is fixed at construction, so one instance always posts to the same LiveData.
     */
    override fun invoke(isLoading: kotlin.Boolean) {
        if (isEditField) {
            // postValue lets invoke run off the main thread; rapid successive posts may deliver
            // only the latest value.
            viewModel.loadingEditFieldLiveData.postValue(isLoading)
        } else {
            viewModel.loading.postValue(isLoading)
        }
    }
}
