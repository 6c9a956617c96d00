package com.google.firebase.messaging

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * The push service's part, which the host plays on a device: the token it issued to this app, kept
 * where FirebaseMessaging keeps the host's answer (its store, under the default app and sender).
 */
fun hostIssuesToken(context: Context, token: String) {
    val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, context) as Store
    store.saveToken("", Metadata.getDefaultSenderId(FirebaseApp.getInstance()), token, Metadata(context).appVersionCode)
}
