/*
 * Lists share records: onCreate binds the layout, attaches the adapter with an empty-state view,
 * then requests the records once. The request's callback receives the list as its receiver and
 * replaces the adapter's items, so an empty answer leaves the empty layout showing.
 */
package com.tellerel.core.activities.weal.share

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.core.beans.ShareRecordBean
import com.elvonex.core.requests.PayApi
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.databinding.ActSharerecordBinding
import com.tellerel.core.databinding.ItemSharerecordBinding

import kotlin.jvm.JvmStatic

class ShareRecordActivity : BaseActivity() {

    companion object Launcher {
        /**
         * 打开[ShareRecordActivity]
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareRecordActivity::class.java))
        }
    }

    private val adapter = RecordAdapter()
    private lateinit var db: ActSharerecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = DataBindingUtil.setContentView(this, R.layout.act_sharerecord)
        db.rev.adapter = adapter
        // Set before loading so an empty answer shows the empty layout rather than a blank list.
        adapter.setEmptyView(R.layout.empty)

        loadRecords()
    }

    private fun loadRecords() {
        PayApi.getShareRecords {
            // setNewInstance replaces the whole list, so loading again does not append duplicates.
            adapter.setNewInstance(this)
        }
    }

    /**
     * Binds each ShareRecordBean to the row's bean variable; how it is shown is left to the
     * item_sharerecord layout.
     */
    private inner class RecordAdapter :
        BaseQuickAdapter<ShareRecordBean, BaseDataBindingHolder<ItemSharerecordBinding>>(R.layout.item_sharerecord) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemSharerecordBinding>,
            item: ShareRecordBean
        ) {
            holder.dataBinding?.bean = item
        }

    }
}
