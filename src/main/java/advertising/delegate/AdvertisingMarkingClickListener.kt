/*
 * Turns a click on any view into a call of the marking callback, passing it the stored entity.
 */
package advertising.delegate

import android.view.View
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class AdvertisingMarkingClickListener(
    private val eridEntity: BannerAdvertisingMarkingBusinessEntity?,
    private val onEridClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null entity makes the click do nothing.
        eridEntity?.let(onEridClick)
    }
}
