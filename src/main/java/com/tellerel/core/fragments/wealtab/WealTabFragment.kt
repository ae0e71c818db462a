/*
 * Shows one welfare task group as a vertical list. It builds a RecyclerView with the parent
 * WealFragment's Adapter, starts it empty and replaces the data with renwu[index].data when
 * PayApi.loadWeal answers.
 */
package com.tellerel.core.fragments.wealtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.requests.PayApi
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.fragments.v3.WealFragment

/** A task tab of the welfare page: the entries of task group [index], drawn by [WealFragment.Adapter]. */
open class WealTabFragment(private val index: Int) : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Adapter is an inner class of WealFragment, so an instance is needed.
        // requireParentFragment throws when there is no parent, and the cast fails unless the
        // parent is a WealFragment.
        val adapter = (requireParentFragment() as WealFragment).Adapter(ArrayList())
        // A null answer leaves the list empty. index must lie within renwu, because renwu[index]
        // is read without a bounds check.
        PayApi.loadWeal { if (it != null) adapter.setNewInstance(it.renwu[index].data) }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
