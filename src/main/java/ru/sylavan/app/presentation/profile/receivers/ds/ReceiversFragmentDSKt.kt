@file:JvmName("ReceiversFragmentDSKt")

package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.domain.model.Receiver

/**
 * Two identical sample receivers for the preview; the values come from q4.b_2.
 */
fun fakeData() = listOf(
    Receiver(
        id = q4.b_2(1).toString(),
        name = q4.b_2(2).toString(),
        phone = q4.b_2(1).toString(),
        email = q4.b_2(1).toString()
    ),
    Receiver(
        id = q4.b_2(1).toString(),
        name = q4.b_2(2).toString(),
        phone = q4.b_2(1).toString(),
        email = q4.b_2(1).toString()
    )
)
