/*
 * Renders each promo banner into the binding: it sets the text and, when an icon URL is present,
 * loads that URL into the image view through the held image loader.
 */
package app.payment

import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class PromoBannerCollector(
    private val binding: PromoBinding,
    private val imageLoaderHolder: ImageLoaderHolder,
) : FlowCollector<ListOfCardsResponseBody.PromoInfo.BannerData> {
    override suspend fun emit(value: ListOfCardsResponseBody.PromoInfo.BannerData) {
        value.run {
            binding.spayLnmcActvText.setText(text)
            val url = iconUrl
            // A null or empty URL skips loading, so the image view keeps whatever it showed
            // before.
            if (url.isNullOrEmpty().not()) {
                val imageView: AppCompatImageView = binding.spayLnmcAcivImage
                imageLoaderHolder.coilImpl.load(url) {
                    parameters(ImageRequestOptions())
                    target(imageView)
                }
            }
        }
    }
}
