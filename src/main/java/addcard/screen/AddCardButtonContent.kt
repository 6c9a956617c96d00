package addcard.screen

import app.counter.SimpleButton as ActionButton

import ru.sylavan.app.presentation.auth.addcard.`ComposableSingletons$AddCardFragmentDSKt`

import androidx.compose.runtime.Composer as ComposeContext

import runtime.ComposeDefaults

class AddCardButtonContent(private val changed: Int, private val content: () -> Unit):  Function2<ComposeContext, Int, Unit> {

    override fun invoke(p1: ComposeContext, p2: Int) {
        // Nothing changed since the last composition: skip this group
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val marker = ComposeDefaults.marker
            val label = `ComposableSingletons$AddCardFragmentDSKt`.INSTANCE.`getLambda_1$6_20_0_106020000__prodPlayGmsRelease`()
            // Bits from the changed mask are shifted into the slot the button expects, with fixed
            // flags set above.
            val flags = (changed shr 15) and 0xe or 0x30000
            ActionButton.render(content, null, false, null, label, p1, flags, 30)
        }
    }

}
