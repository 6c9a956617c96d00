package app.presentation.auth.solmetec.review.callbacks

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/**
 * Puts the loaded agreement links into the policy text; a link the config leaves blank keeps the
 * site address the screen starts with.
 */
class ConfigObserver(private val fragment: SolmeTecReviewFragment) : (ConfigUrls) -> Unit {
    override fun invoke(urls: ConfigUrls) {
        val text = fragment.getString(
            R.string.allow_personal_data_with_bonus_handling_disclaimer,
            urls.agreementPd.ifBlank { SolmeTecReviewFragment.GLOBUS_URL },
            urls.agreementPl.ifBlank { SolmeTecReviewFragment.GLOBUS_URL }
        )
        fragment.binding.tvPolicy.setHtmlWithUrlsText(
            html = text,
            clickListener = PolicyUrlClickHandler(fragment)
        )
    }
}
