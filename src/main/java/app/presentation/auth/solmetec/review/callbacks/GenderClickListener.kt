package app.presentation.auth.solmetec.review.callbacks

import android.graphics.Color
import android.view.View
import ru.sylavan.app.databinding.FrSolmeTecReviewBinding
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** Chooses a gender: every gender button loses its highlight, then the fragment applies this one's. */
open class GenderClickListener(
    private val fragment: SolmeTecReviewFragment,
    private val binding: FrSolmeTecReviewBinding,
    private val gender: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.tvMale.setBackgroundColor(Color.TRANSPARENT)
        binding.tvFemale.setBackgroundColor(Color.TRANSPARENT)
        binding.tvGenderNotSelected.setBackgroundColor(Color.TRANSPARENT)
        fragment.applyGender(gender)
    }
}
