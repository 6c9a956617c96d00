package app.newpage.effects

import n1.l_2

/**
 * Shared formatter that turns an item key into log text.
 */
class KeyStringLambda : (l_2) -> String {
    companion object {
        val KEY_TO_STRING = KeyStringLambda()
    }

    override fun invoke(it: l_2): String {
        return it.key.toString()
    }
}
