package ru.sylavan.app.designsystem.base

import u3.k3_2

/** Обработчик: вызывает o(true) у первого объекта и скрывает второй, если он задан. */
class HideSheetAndDialogAction(
    private val dialogState: z2.i_2,
    private val bottomSheetState: k3_2?,
) : () -> Unit {
    /**
     * hide is called from a plain, non-suspend function here, unlike in
     * HideSheetAndDialogCoroutine.
     */
    override fun invoke() {
        dialogState.o(true)
        bottomSheetState?.hide()
    }
}
