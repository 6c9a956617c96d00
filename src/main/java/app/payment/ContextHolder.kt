/*
 * Wraps an Android Context so it can be passed as one object.
 */
package app.payment

import android.content.Context

internal class ContextHolder(val context: Context)
