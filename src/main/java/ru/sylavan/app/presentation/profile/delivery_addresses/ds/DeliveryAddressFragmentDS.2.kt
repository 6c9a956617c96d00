package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.domain.model.context.Address
import sampledata.SampleText

/**
 * Builds four placeholder addresses whose uuid and fiasId come from SampleText(7).
 */
fun fakeData(): List<Address> {
    val itemList = mutableListOf<Address>()
    repeat(4) {
        itemList.add(
            Address(
                uuid = SampleText(7).toString(),
                fiasId = SampleText(7).toString()
            )
        )
    }
    return itemList
}
