/*
 * Wraps the resource id and a copy of the arguments in ResourceText, resolved with the context.
 */
package app.payment

import android.content.Context

class LocalizedStringFormatter(private val context: Context) {
    fun getString(resId: Int, vararg args: Any?): String {
        val text = ResourceText(resId, args.copyOf().asList())
        return text.resolveText(context)
    }
}
