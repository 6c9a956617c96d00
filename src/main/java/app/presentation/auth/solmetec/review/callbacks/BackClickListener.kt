package app.presentation.auth.solmetec.review.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** The close button goes up, as the back press of the screen does. */
class BackClickListener(private val fragment: SolmeTecReviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
