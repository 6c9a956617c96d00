package app.presentation.auth.solmetec.review.callbacks

import ru.sylavan.app.databinding.FrSolmeTecReviewBinding
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** Chooses the "N" gender. */
class GenderNoneClickListener(fragment: SolmeTecReviewFragment, binding: FrSolmeTecReviewBinding) :
    GenderClickListener(fragment, binding, "N")
