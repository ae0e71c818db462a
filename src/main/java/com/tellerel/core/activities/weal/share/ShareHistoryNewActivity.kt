/*
 * Lists the user's share history page by page under a summary header, and lets the user send money
 * to the user on a row through a bottom sheet. loadShareHistory fetches the current page, replaces
 * the list with it, and separately loads the summary into binding.info. The load-more listener
 * increments page and appends the rows it receives. Tapping imgSend opens a sheet whose buttons
 * change the amount in steps of 0.1 or send it. After a successful send, the sheet closes, page
 * returns to 1, and the first page and the summary are reloaded. The nested listeners reach the
 * activity's private binding, adapter and page through the activity held by
 * ShareChildClickListener.
 */
package com.tellerel.core.activities.weal.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elvonex.core.beans.ShareHistory
import com.elvonex.core.requests.PayApi
import com.elvonex.core.toast
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.databinding.ActivityShareHistorynewBinding
import com.tellerel.core.databinding.DialogShareSendBinding
import com.tellerel.core.databinding.ItemShareNewBinding
import java.math.BigDecimal

class ShareHistoryNewActivity : BaseActivity() {
    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareHistoryNewActivity::class.java))
        }
    }

    /**
     * This adapter is the row data the send listeners read by position, and the rows are replaced
     * or appended only through the paging callbacks.
     */
    private val adapter = ShareHistoryAdapter()

    private lateinit var binding: ActivityShareHistorynewBinding

    /**
     * This is the one-based page last requested. The load-more listener advances it, and both send
     * listeners reset it to 1.
     */
    private var page = 1

    /**
     * This replaces the rows rather than appending, so it suits the first page after a reset. When
     * the server reports page p at or past the page count ps, for example p 1 of ps 1, further
     * loading is ended. The list request and the summary request are independent, so their
     * callbacks may run in either order.
     */
    private fun loadShareHistory() {
        PayApi.shareHistory(0, page) { p, ps, items ->
            adapter.setNewInstance(items)
            if (p >= ps) {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        PayApi.shareInfo {
            // The summary stored here is also the source of the balance that ShareAllClickListener
            // sends.
            binding.info = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_historynew)
        binding.rev.adapter = adapter
        adapter.setEmptyView(R.layout.empty)
        KeyboardUtils.fixAndroidBug5497(this)
        KeyboardUtils.clickBlankArea2HideSoftInput()
        loadShareHistory()
        binding.btnRecord.setOnClickListener {
            ShareRecordActivity.start(this)
        }
        // page is advanced before the request, so from page 1 the first scroll to the end fetches
        // page 2. loadMoreComplete runs before loadMoreEnd, so the end state wins once p reaches
        // ps.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            PayApi.shareHistory(0, page) { p, ps, items ->
                adapter.addData(items)
                adapter.loadMoreModule.loadMoreComplete()
                if (p >= ps) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
        adapter.setOnItemChildClickListener(ShareChildClickListener(this))
    }

    /**
     * A plain nested class holding the activity. It passes itself to the sheet's listeners so they
     * can reach the activity's private members.
     */
    private class ShareChildClickListener(private val activity: ShareHistoryNewActivity) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The adapter registers only imgSend as a child click id, so this branch handles every
            // child click that arrives.
            if (view.id == R.id.imgSend) {
                // A new sheet and binding are built on each tap. The row position is captured so
                // Send and All target that row's user_id.
                val dialog = BottomSheetDialog(activity, R.style.dialogSoftInput1)
                val v = DialogShareSendBinding.inflate(activity.layoutInflater)
                KeyboardUtils.showSoftInput(v.tvMoney)
                v.btnSend.setOnClickListener(ShareSendClickListener(v, this, position, dialog))
                v.btnAll.setOnClickListener(ShareAllClickListener(this, position, dialog))
                v.btnDecrease.setOnClickListener(ShareDecreaseClickListener(v))
                v.btnIncrease.setOnClickListener(ShareIncreaseClickListener(v))
                dialog.setContentView(v.root)
                dialog.show()
            }
        }


        private class ShareDecreaseClickListener(val binding: DialogShareSendBinding)
            : View.OnClickListener
        {
            // The amount goes down by 0.1 in BigDecimal, so decimal steps stay exact, for example
            // 1.0 becomes 0.9. Blank input does nothing, and zero or less is refused with a toast.
            override fun onClick(view: View?) {
                val s = binding.tvMoney.text.toString().trim()
                if (s.isBlank()) return
                if (s.toDouble() <= 0) {
                    toast("请输入正确金额")
                    return
                }
                binding.tvMoney.setText(BigDecimal(s).subtract(BigDecimal("0.1")).toString())
            }
        }

        private class ShareIncreaseClickListener(val binding: DialogShareSendBinding)
            : View.OnClickListener
        {
            override fun onClick(view: View?) {
                val s = binding.tvMoney.text.toString().trim()
                val amount = if (s.isBlank()) {
                    "0"
                } else {
                    s
                }
                // Blank input counts as 0, so the first tap gives 0.1. BigDecimal keeps the typed
                // scale, so 2 plus 0.1 gives 2.1 and 2.50 plus 0.1 gives 2.60.
                binding.tvMoney.setText(BigDecimal(amount).add(BigDecimal("0.1")).toString())
            }
        }

        private class ShareAllClickListener(
            private val childListener: ShareChildClickListener,
            private val position: Int,
            private val dialog: BottomSheetDialog
        ) : View.OnClickListener
        {
            override fun onClick(v: View) {
                // "All" sends the user's whole balance, from the summary, to this row's friend.
                val activity = childListener.activity
                // Until the summary has loaded, info is null and the tap does nothing. Whatever is
                // typed in the sheet is not read here.
                val money = activity.binding.info?.money ?: return
                PayApi.shareSend(activity.adapter.data[position].user_id, money) {
                    dialog.dismiss()
                    // page is reset because loadShareHistory replaces the list with that page and
                    // also refreshes the balance after the send.
                    activity.page = 1
                    activity.loadShareHistory()
                }
            }

        }

        private class ShareSendClickListener(
            private val binding: DialogShareSendBinding,
            private val childListener: ShareChildClickListener,
            private val position: Int,
            private val dialog: BottomSheetDialog
        ) : View.OnClickListener
        {
            override fun onClick(view: View?) {
                // The row is looked up by the position captured when the sheet opened, before the
                // amount is checked.
                val item = childListener.activity.adapter.data[position]
                val s = binding.tvMoney.text.toString().trim()
                // Blank input, zero or less is refused with a toast before any request is sent.
                if (s.isNotBlank()) {
                    if (s.toDouble() <= 0.0) {
                        toast("请输入正确金额1")
                        return
                    }

                } else {
                    toast("请输入正确金额")
                    return
                }
                // The text is trimmed and sent as a string exactly as typed, for example 5.5, not
                // as the parsed double.
                PayApi.shareSend(item.user_id, binding.tvMoney.text.toString().trim()) {
                    dialog.dismiss()
                    childListener.activity.page = 1
                    childListener.activity.loadShareHistory()
                }
            }

        }
    }

    /**
     * LoadMoreModule gives the adapter the loadMoreModule used for paging, and the init block
     * routes imgSend taps to the child click listener.
     */
    private class ShareHistoryAdapter : BaseQuickAdapter<ShareHistory, BaseDataBindingHolder<ItemShareNewBinding>>(
        R.layout.item_share_new
    ), LoadMoreModule {

        init {
            addChildClickViewIds(R.id.imgSend)
        }

        override fun convert(holder: BaseDataBindingHolder<ItemShareNewBinding>, item: ShareHistory) {
            // The layout's data binding renders each row entirely from the ShareHistory item.
            holder.dataBinding?.item = item
        }

    }
}
