/*
 * Adapter for a list of tenant rows that diffs each submitted list off the main thread and hands
 * every row to TenantDelegate, with the click callback passed through.
 */
package ru.sylavan.app.presentation.stores.calrivex.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import java.util.ArrayList

import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.isSame

class CalriVexAdapter(clickListener: (TenantDomain) -> Unit) :
    AsyncListDifferDelegationAdapter<Any>(
        object :
            DiffUtil.ItemCallback<Any>() {
            /**
             * Rows match when they are the same object or two tenants that isSame reports as one.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem === newItem ||
                        (oldItem is TenantDomain && newItem is TenantDomain && oldItem isSame newItem)

            // Why do we have warning here?
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem

            /**
             * Null payload makes every changed row rebind in full.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
        }
    ) {
    init {
        items = ArrayList()
        delegatesManager.addDelegate(TenantDelegate(clickListener))
    }
}
