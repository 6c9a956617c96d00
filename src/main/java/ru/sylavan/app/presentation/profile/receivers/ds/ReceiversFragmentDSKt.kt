@file:JvmName("ReceiversFragmentDSKt")

package ru.sylavan.app.presentation.profile.receivers.ds

import app.ui.compose.generateWords
import ru.sylavan.app.domain.model.Receiver

/**
 * Two identical sample receivers for the preview; the values are placeholder words.
 */
fun fakeData() = listOf(
    Receiver(
        id = generateWords(1),
        name = generateWords(2),
        phone = generateWords(1),
        email = generateWords(1)
    ),
    Receiver(
        id = generateWords(1),
        name = generateWords(2),
        phone = generateWords(1),
        email = generateWords(1)
    )
)
