package ru.sylavan.app.designsystem.base

import u3.k3_2

/**
 * Suspend-функция: вызывает o(true) у первого объекта
 * и скрывает второй, если он задан.
 *
 * @param dialogState Объект, у которого вызывается o(true).
 * @param bottomSheetState Скрываемый объект (может быть null).
 */
class HideSheetAndDialogCoroutine(
    private val dialogState: z2.i_2,
    private val bottomSheetState: k3_2?,
) {
    /**
     * o(true) always runs first; hide is skipped when bottomSheetState is null, and being a
     * suspend call it may wait for the hide to finish.
     */
    suspend fun run() {
        dialogState.o(true)
        bottomSheetState?.hide()
    }
}
