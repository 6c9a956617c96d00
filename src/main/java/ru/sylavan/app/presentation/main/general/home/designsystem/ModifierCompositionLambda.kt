package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppDimens

object ModifierCompositionLambda : Function3<Modifier, Composer, Int, Modifier> {
    // Block of a `conditional` modifier: the result is built from a fresh Modifier, not from the receiver
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Replaceable group keyed by a fixed constant so the composer can match this block's slots
        // across recompositions.
        composer.startReplaceableGroup(755685648)
        val result = Modifier.height(AppDimens.s)
        composer.endReplaceableGroup()
        return result
    }
}
