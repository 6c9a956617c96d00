package app.peldalia

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class NavigateBackLambda(private val fragment: PeldaLiaFragment) : Function1<Unit?, Unit> {
    override fun invoke(ignored: Unit?) {
        // Goes back through the fragment's nav controller; the Unit argument is not used.
        fragment.findNavController().popBackStack()
    }

}
