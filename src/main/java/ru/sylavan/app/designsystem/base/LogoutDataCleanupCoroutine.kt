package ru.sylavan.app.designsystem.base

/**
 * Suspend-функция для очистки локальных данных приложения,
 * если показан диалог выхода.
 *
 * @param viewModel ViewModel для проверки состояния диалога.
 * @param fragment Фрагмент для получения AppActivityViewModel.
 */
class LogoutDataCleanupCoroutine(
    private val viewModel: BaseComposeViewModelDS,
    private val fragment: BaseComposeFragmentDS,
) {
    /**
     * Cleanup runs only while the logout dialog is visible; if the dialog is hidden before this
     * runs, nothing is cleared.
     */
    suspend fun run() {
        if (viewModel.isLogoutDialogVisible) {
            fragment.appActivityViewModel.forcedLocalDataCleaning()
        }
    }
}
