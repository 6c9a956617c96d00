package app.peldalia

import dd.navigator
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class NavigateBackLambda(private val fragment: PeldaLiaFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // Goes back through the fragment's navigator; the Unit argument is not used.
        fragment.navigator().navigateBack()
    }

}
