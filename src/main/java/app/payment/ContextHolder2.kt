/*
 * Keeps an Android Context privately in a type implementing BindingConstants.
 */
package app.payment

import android.content.Context

class ContextHolder2(private val context: Context) : BindingConstants
