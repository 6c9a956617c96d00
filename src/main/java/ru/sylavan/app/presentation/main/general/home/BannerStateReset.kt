/*
 * Callback that moves the controller from WithBanner to WithoutBanner and passes the layout to
 * setMt; any other state type leaves both untouched.
 */
package ru.sylavan.app.presentation.main.general.home

import androidx.constraintlayout.motion.widget.MotionLayout

class BannerStateReset(
    private val controller: ScrollableController,
    private val layout: MotionLayout
) : Function0<Unit> {
    override fun invoke() {
        when (controller.currentStateType) {
            is ScrollableController.StateType.WithBanner -> {
                controller.currentStateType = ScrollableController.StateType.WithoutBanner
                controller.setMt(layout)
            }
            else -> {}
        }
    }
}
