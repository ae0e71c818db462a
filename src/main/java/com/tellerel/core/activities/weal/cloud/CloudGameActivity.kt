/*
 * Shows a banner of cloud games that CloudGameRequest.cloudGameList fetches, one page per
 * CloudGameBean, and lets the user start a game in the browser screen or download it. onCreate
 * inflates act_cloudgame into binding and then calls loadCloudGames, so binding is set before the
 * request callback touches binding.banner. CloudGameBannerAdapter binds each banner page. It wires
 * the play and download rows, shows or hides optional rows from the bean's fields, and fills a
 * horizontal row of tags through CloudGameTagAdapter. Both adapters are inner classes, so they use
 * the activity as the Context for launching screens and building layout managers.
 */
package com.tellerel.core.activities.weal.cloud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elvonex.core.beans.CloudGameBean
import com.elvonex.core.h.BrowserExtras
import com.elvonex.core.requests.CloudGameRequest
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.databinding.ActCloudgameBinding
import com.tellerel.core.databinding.ItemCloudTextviewBinding
import com.tellerel.core.databinding.ItemCloudgameBinding
import com.tellerel.core.utils.downloadGame
import com.tellerel.core.utils.openActivity
import com.tellerel.core.utils.setVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.jetbrains.anko.textColor

class CloudGameActivity : BaseActivity() {
    /**
     * Other screens open this one through here, and it passes no extras, so the screen needs no
     * input beyond what the request returns.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CloudGameActivity::class.java))
        }
    }

    private lateinit var binding: ActCloudgameBinding

    /**
     * The banner is only configured inside the request callback. It gets the activity's lifecycle
     * and a fresh adapter, so calling this again builds the banner anew.
     */
    private fun loadCloudGames() {
        CloudGameRequest.cloudGameList {
            binding.banner
                .setLifecycleRegistry(lifecycle)
                .setAdapter(CloudGameBannerAdapter())
                .create(this)
        }
    }

    inner class CloudGameBannerAdapter : BaseBannerAdapter<CloudGameBean>() {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_cloudgame
        }

        override fun bindData(
            holder: BaseViewHolder<CloudGameBean>,
            data: CloudGameBean,
            position: Int,
            pageSize: Int
        ) {
            // The page view is looked up as an existing data binding. If the layout was not
            // inflated as one, getBinding returns null and the page stays unbound.
            val itemBinding = DataBindingUtil.getBinding<ItemCloudgameBinding>(holder.itemView)
            if (itemBinding != null) {
                itemBinding.linPaly.setOnClickListener {
                    // Play first sends the game id to the server. BrowserActivity is opened, with
                    // name as title and url as address, only from that request's callback.
                    CloudGameRequest.playCloudGame(data.id) {
                        openActivity(
                            this@CloudGameActivity,
                            BrowserActivity::class.java,
                            BrowserExtras.titleKey to data.name,
                            BrowserExtras.urlKey to data.url
                        )
                    }
                }
                itemBinding.linDown.setOnClickListener {
                    downloadGame(this@CloudGameActivity, data.gid)
                }
                // Download is hidden when gid is null or blank, so the listener above is only
                // reachable while a gid is present.
                itemBinding.linDown.setVisible(!data.gid.isNullOrBlank())
                itemBinding.setBean(data)
                itemBinding.linTips.setVisible(!data.tishi.isNullOrBlank())
                // style drives the play row: 1 enables it with the second label. 0 disables it and
                // shows the first label. Any other value, for example 2, disables it but still
                // shows the second label.
                itemBinding.linPaly.isEnabled = data.style == 1
                if (data.style == 0) {
                    itemBinding.tvPlay.text = "已占用"
                } else {
                    itemBinding.tvPlay.text = "云玩"
                }
                // A new layout manager and tag adapter are set on every bind, so the row always
                // reflects this bean's biaoqian. A null list gives an empty row.
                itemBinding.revBq.layoutManager = LinearLayoutManager(this@CloudGameActivity, RecyclerView.HORIZONTAL, false)
                itemBinding.revBq.adapter = CloudGameTagAdapter(R.layout.item_cloud_textview, data.biaoqian)
            }
        }

        /**
         * Lists tag strings in item_cloud_textview and picks each tag's drawable and text colour
         * from its position in the row.
         */
        inner class CloudGameTagAdapter(
            layoutId: Int,
            list: MutableList<String>?
        ) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemCloudTextviewBinding>>(
            layoutId,
            list
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<ItemCloudTextviewBinding>,
                item: String
            ) {
                // If the item view carries no binding, dataBinding is null and the tag is left
                // blank.
                holder.dataBinding?.tvTag?.run {
                    text = item
                    // The first tags get their own colours, the rest share one
                    when (holder.layoutPosition) {
                        0 -> {
                            background = context.resources.getDrawable(R.drawable.bq9)
                            textColor = context.resources.getColor(R.color.bq9)
                        }
                        1 -> {
                            background = context.resources.getDrawable(R.drawable.bq8)
                            textColor = context.resources.getColor(R.color.bq8)
                        }
                        // From position 2 on, every tag gets the bq6 drawable and colour. For
                        // example, a fourth tag at position 3 falls to else and matches the third.
                        2 -> {
                            background = context.resources.getDrawable(R.drawable.bq6)
                            textColor = context.resources.getColor(R.color.bq6)
                        }
                        else -> {
                            background = context.resources.getDrawable(R.drawable.bq6)
                            textColor = context.resources.getColor(R.color.bq6)
                        }
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding is assigned here, before loadCloudGames runs, because that method's
        // callback reads binding.banner.
        binding = DataBindingUtil.setContentView(this, R.layout.act_cloudgame)
        loadCloudGames()
    }

}
