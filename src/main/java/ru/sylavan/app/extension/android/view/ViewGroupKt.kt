/*
 * Inflates a layout with this group as parent, so its layout params apply; by default the view is
 * not attached.
 */
package ru.sylavan.app.extension.android.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
