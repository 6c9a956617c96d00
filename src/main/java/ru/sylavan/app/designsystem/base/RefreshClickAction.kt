/*
 * Forwards each call to the view model's refresh click handler, without arguments.
 */
package ru.sylavan.app.designsystem.base

/** Обработчик нажатия кнопки "Обновить". */
class RefreshClickAction(
    private val viewModel: BaseComposeViewModelDS,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRefreshClick()
    }
}
