/*
 * Applies the brightness flag to the card fragment's activity: true sets maximum screen
 * brightness, and false restores the default. requireActivity throws if the fragment is not
 * attached.
 */
package card

import ru.sylavan.app.extension.android.app.setDefaultScreenBrightness
import ru.sylavan.app.extension.android.app.setScreenMaxBrightness
import ru.sylavan.app.presentation.card.ds.CardFragmentDS

class BrightnessScreenEffect(
    private val brightnessEnabled: Boolean,
    private val fragment: CardFragmentDS

)  {
    suspend fun invoke() {
        if(brightnessEnabled) {
            fragment.requireActivity().setScreenMaxBrightness()
        } else {
            fragment.requireActivity().setDefaultScreenBrightness()
        }
    }
}
