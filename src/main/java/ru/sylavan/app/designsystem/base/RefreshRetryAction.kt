package ru.sylavan.app.designsystem.base

/** Обработчик повторной попытки загрузки данных. */
class RefreshRetryAction(
    private val viewModel: BaseComposeViewModelDS,
) : () -> Unit {
    /**
     * Identical to RefreshClickAction; retry reloads through the same refresh entry point.
     */
    override fun invoke() {
        viewModel.onRefreshClick()
    }
}
