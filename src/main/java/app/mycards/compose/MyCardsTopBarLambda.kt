package app.mycards.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import resources.localizedString
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.globusviews.GContextToolbar as AppToolbar

/**
 * Top bar content: title, back arrow and a remembered back action.
 */
class MyCardsTopBarLambda(
    val onNavigate: (CommonNavigation) -> Unit,
    changedFlags: Int
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i = (changedArg as Number).toInt()
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = localizedString(composer, R.string.my_cards)
            val navigationIcon = painterResource(R.drawable.ic_arrow_back_orange, composer, 8)
            val navigate = onNavigate
            // The back action is rebuilt only when the handler changes or nothing is stored yet,
            // so the toolbar keeps one stable lambda between recompositions.
            val changed = composer.changed(navigate)
            var onBackClick = composer.rememberedValue()
            if (changed || onBackClick == Composer.Empty) {
                onBackClick = BackNavigationAction(navigate)
                composer.updateRememberedValue(onBackClick)
            }
            AppToolbar(
                0L,
                null,
                title,
                false,
                0,
                null,
                0,
                navigationIcon,
                null,
                onBackClick as () -> Unit,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                composer,
                0,
                0,
                6,
                1047931
            )
        }
    }
}
