package addcard.screen

import controls.ActionFlagHolder

class ShowAndRunAction(private val controller: ActionFlagHolder, private val onDone: () -> Unit  ): ()->Unit {

    override fun invoke() {
        // The flag is set before the callback runs, so the callback already sees it set.
        controller.setFlag(true)
        onDone()
    }

}
