package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilderInterface

/** A snackbar from the view model, shown over the screen's content. */
class ProductFragmentSnackbarObserver(
    private val fragment: ProductFragment
) : (SnackbarNotificationBuilderInterface) -> Unit {
    override fun invoke(value: SnackbarNotificationBuilderInterface) {
        value.create(
            fragment.binding.contentContainer,
            fragment.bottomNavViewModel.isBottomToolbarVisible.value ?: false
        ).show()
    }
}
