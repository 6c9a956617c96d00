/*
 * A shared no-op callback that accepts a banner advertising-marking entity, ignores it, and is
 * exposed as one static instance.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class BannerEridConsumer : (BannerAdvertisingMarkingBusinessEntity) -> Unit {

    override fun invoke(it: BannerAdvertisingMarkingBusinessEntity) {
    }

    companion object {

        @JvmField
        val INSTANCE = BannerEridConsumer()
    }
}
