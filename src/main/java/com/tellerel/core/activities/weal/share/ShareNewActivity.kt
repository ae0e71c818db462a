/*
 * Builds the share page: onCreate binds the layout, wires two lists and two navigation buttons,
 * then sends one share-info request. When the answer arrives, its bean is bound to the layout, the
 * steps list gets the bean's items, and a horizontal list gets three entries built from the bean's
 * counts. The same answer arms the title menu (a dialog showing Base64-encoded HTML), the link
 * copy button, and a long press on the QR image that saves it to the gallery on a worker thread.
 */
package com.tellerel.core.activities.weal.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.util.Base64

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.atools.util.ScreenUtils
import com.elvonex.atools.util.setMargins
import com.elvonex.core.beans.ShareNewBean
import com.elvonex.core.requests.UserCenterApi
import com.elvonex.core.toast
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.databinding.ActivityShare2Binding
import com.tellerel.core.databinding.ItemShareLiuchengBinding
import com.tellerel.core.databinding.ItemShareMsgBinding
import com.tellerel.core.utils.AppUtils
import com.tellerel.core.utils.openActivity

import java.util.concurrent.ExecutionException
import kotlin.jvm.JvmStatic

class ShareNewActivity : BaseActivity() {

    companion object Launcher {
        /**
         * 打开[ShareNewActivity]
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareNewActivity::class.java))
        }
    }

    /**
     * Created with the activity so initViews can attach them before any data exists; loadShareData
     * later replaces their items.
     */
    private val liuchengAdapter = LiuchengAdapter()
    private val msgAdapter = MsgAdapter()

    /**
     * Set first in onCreate; initViews and the request callback both read it, so neither may run
     * before setContentView.
     */
    private lateinit var db: ActivityShare2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = DataBindingUtil.setContentView(this, R.layout.activity_share2)

        // Runs first so the adapters are attached before the request callback fills them.
        initViews()
        loadShareData()
    }

    private fun initViews() {
        // Pushes the history image down by the status bar height as a top margin.
        db.ImgHistory.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0)
        db.liuchengRev.adapter = liuchengAdapter
        // The figures list scrolls sideways; the steps list's layout manager is not set here.
        db.revMsg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        db.revMsg.adapter = msgAdapter
        db.historyBtn.setOnClickListener {
            ShareHistoryNewActivity.start(this)
        }
        db.recordBtn.setOnClickListener {
            openActivity(this, ShareRecordActivity::class.java)
        }
    }

    private fun loadShareData() {
        // The callback's receiver is the loaded bean. The menu, copy and QR listeners are set only
        // here, so they do nothing until data arrives. An answer after the page has closed is
        // dropped.
        UserCenterApi.getShareInfo {
            if (isDestroyed) return@getShareInfo
            db.bean = this
            liuchengAdapter.setNewInstance(liucheng)
            // Each entry pairs a count from the bean with a fixed label, giving three items in
            // this order: invited friends, platform coins earned, points earned.
            val list = arrayListOf(
                ShareNewBean.Liucheng(num, "邀请好友"),
                ShareNewBean.Liucheng(coin, "获得平台币"),
                ShareNewBean.Liucheng(points, "获得积分")
            )
            msgAdapter.setNewInstance(list)

            db.titleView.setOnMoreOnClickListener {
                // note is decoded as Base64 without padding, read as UTF-8, then rendered as HTML;
                // this runs on every tap, not once when data arrives.
                val s =
                    String(Base64.decode(note, Base64.NO_PADDING), Charsets.UTF_8)
                val dialog = AlertDialog.Builder(this@ShareNewActivity, R.style.kyzhGuestLoginDialog)
                    .setMessage(Html.fromHtml(s))
                    .setPositiveButton("关闭") { dialogInterface, _ -> dialogInterface.dismiss() }
                    .create()
                dialog.show()
            }

        // The toast is shown before copyText runs and does not depend on its result.
        db.copyLink.setOnClickListener { _ ->
            "复制成功".toast()
            AppUtils.copyText(link)
        }


        db.qrCode.setOnLongClickListener {

            // Glide's get() blocks, so the download and the gallery insert run off the main
            // thread. The toast goes back to it through runOnUiThread; an image that cannot be
            // loaded, or a gallery that refuses it, gives "保存失败".
            Thread {
                // 下载图片资源
                val bitmap = try {
                    // get() waits for a 500 by 500 centre-cropped bitmap of qrcode; a failed load
                    // comes back as ExecutionException and becomes null here.
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(qrcode)
                        .centerCrop()
                        .submit(500, 500).get()
                } catch (e: ExecutionException) {
                    null
                }

                // 保存到系统相册
                val saved = bitmap != null && MediaStore.Images.Media.insertImage(
                    contentResolver,
                    bitmap,
                    AppUtils.imageTitle(),
                    ""
                ) != null
                runOnUiThread {
                    (if (saved) "保存成功" else "保存失败").toast()
                }
            }.start()

            // Returning true marks the long press as consumed, so no ordinary click follows it.
            true
        }
        }
    }

    /**
     * Binds each step entry to the row's bean variable; a holder without a binding is skipped by
     * the safe call.
     */
    private inner class LiuchengAdapter :
        BaseQuickAdapter<ShareNewBean.Liucheng, BaseDataBindingHolder<ItemShareLiuchengBinding>>(R.layout.item_share_liucheng) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemShareLiuchengBinding>,
            item: ShareNewBean.Liucheng
        ) {
            holder.dataBinding?.bean = item
        }

    }

    /**
     * Same binding pattern as the steps adapter, applied to the three entries built in
     * loadShareData.
     */
    private inner class MsgAdapter :
        BaseQuickAdapter<ShareNewBean.Liucheng, BaseDataBindingHolder<ItemShareMsgBinding>>(R.layout.item_share_msg) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemShareMsgBinding>,
            item: ShareNewBean.Liucheng
        ) {
            holder.dataBinding?.bean = item
        }

    }
}
