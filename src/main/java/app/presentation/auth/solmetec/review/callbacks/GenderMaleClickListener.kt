package app.presentation.auth.solmetec.review.callbacks

import android.graphics.Color
import android.view.View
import ru.sylavan.app.databinding.FrSolmeTecReviewBinding
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** Chooses the "M" gender: the other buttons lose their highlight, this one gets it. */
class GenderMaleClickListener(
    private val fragment: SolmeTecReviewFragment,
    private val binding: FrSolmeTecReviewBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.tvMale.setBackgroundColor(Color.TRANSPARENT)
        binding.tvFemale.setBackgroundColor(Color.TRANSPARENT)
        binding.tvGenderNotSelected.setBackgroundColor(Color.TRANSPARENT)
        fragment.applyGender("M")
    }
}
