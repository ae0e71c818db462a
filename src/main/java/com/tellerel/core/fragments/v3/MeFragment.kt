/*
 * Builds the user's account page: a list of navigation sections, with a header view above it and a
 * footer below. onCreateView inflates the page and the header, and onViewCreated attaches them to
 * the adapter. After that, bindUser fills them each time loadUserCenter's request answers, which
 * is on every resume and every hide/show change. bindUser copies the response into the header
 * fields, replaces the section list and pushes the nickname and avatar to the Tencent IM SDK. Most
 * navigation actions run only after checkLogin() passes.
 */
package com.tellerel.core.fragments.v3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.Nav
import com.elvonex.core.beans.UserCenterBean
import com.elvonex.core.g.AppConfig
import com.elvonex.core.h.BrowserExtras
import com.elvonex.core.h.RequestConfig
import com.elvonex.core.requests.UserCenterApi
import com.tellerel.core.R
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.MyCouponActivity
import com.tellerel.core.activities.NoticeActivity
import com.tellerel.core.activities.PointsMallActivity
import com.tellerel.core.activities.UserDataActivity
import com.tellerel.core.activities.huiyuan.OpenVipActivity
import com.tellerel.core.adapters.FunctionAdapter
import com.tellerel.core.databinding.FragMeV3Binding
import com.tellerel.core.databinding.ItemHomeGongsiinfoBinding
import com.tellerel.core.databinding.ItemMeFragmentTopBinding
import com.tellerel.core.databinding.ItemMeInfoBinding
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.utils.NavUtils
import com.tellerel.core.utils.checkLogin
import com.tellerel.core.utils.sign
import com.tellerel.core.utils.timestamp
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.jetbrains.anko.support.v4.startActivity

class MeFragment : BaseFragment() {
  /**
   * Created once per fragment instance, so it outlives a destroyed view, which is why
   * onViewCreated clears its header and footer before adding new ones.
   */
  private val adapter = Adapter()
  /**
   * Inflated without a parent in onCreateView and shown only as the adapter's header; it must be
   * set before onViewCreated or bindUser touches it.
   */
  private lateinit var header: ItemMeFragmentTopBinding
  private lateinit var binding: FragMeV3Binding

  private fun fillInfoItem(
    binding: ItemMeInfoBinding,
    title: String,
    value: String,
  ) {
    binding.title = title
    binding.info = value
  }

  /**
   * The answer reaches bindUser through UserInfoUpdater, which drops it if the fragment is no
   * longer added.
   */
  fun loadUserCenter() {
    UserCenterApi.userCenter(UserInfoUpdater(this))
  }

  internal fun bindUser(user: UserCenterBean) {
    header.apply {
      data = user
      // Posting runs the color step later on the UI thread instead of inline, after the current
      // binding pass.
      name.post(
        NameColorRunnable(
          header = this,
          user = user,
        )
      )
      if (user.user.isHuiyuan) {
        tvVip.text = "VIP${user.user.vip}"
        tvVip.setTextColor(Color.WHITE)
      } else {
        tvVip.text = "VIP未开通"
        tvVip.setTextColor(Color.parseColor("#FF726A"))
      }
      fillInfoItem(info1, "卡券", user.user.coupon)
      fillInfoItem(info2, "平台积分", user.user.point)
      fillInfoItem(info4, "预约游戏", user.user.yuyue)
      fillInfoItem(info3, getString(R.string.ptb), user.user.coin)
      // Replaces the whole section list with the response's nav entries, so each reload rebuilds
      // the list rather than appending.
      adapter.setNewInstance(user.nav)
    }

    // Sends the nickname and avatar to the IM SDK on every load; SelfInfoCallback ignores the
    // outcome.
    V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply {
      setNickname(user.user.userName)
      setFaceUrl(user.user.face)
    }, SelfInfoCallback())

    header.apply {
      if (user.shengqianka.shengqianka) {
        ivOpenKa.text = "还有${user.shengqianka.day}天到期"
      } else {
        ivOpenKa.text = "未开通"
      }

      // Only the not-open case sets text here; otherwise ivOpenVip keeps whatever text it already
      // had.
      if (!user.huiyuan.isHuiyuan) {
        ivOpenVip.text = "未开通"
      }
      progress.max = user.huiyuan.lastExp.toInt()
      // The bar's position is exp modulo lastExp, converted with toInt(); for example, exp 30 and
      // lastExp 100 give progress 30 and a remaining value of 70 on the next line.
      progress.progress = user.huiyuan.exp.toInt() % user.huiyuan.lastExp.toInt()
      tvHuiYuanJinDu.text = "成长值 " + user.huiyuan.exp + " / " + user.huiyuan.lastExp
      tvHuiYuanBottom.text =
        "距离下一级还需要 " + (user.huiyuan.lastExp.toInt() - user.huiyuan.exp.toInt()) + " 成长值"
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflates layout frag_me_v3_2 into FragMeV3Binding; the header is a separate binding because
    // it lives inside the list, not in this layout.
    binding = DataBindingUtil.inflate(inflater, R.layout.frag_me_v3_2, container, false)
    binding.lifecycleOwner = this
    header = ItemMeFragmentTopBinding.inflate(inflater)
    header.lifecycleOwner = this
    header.click = ShortcutHandler()
    return binding.root
  }

  /**
   * Reloads on both hiding and showing, since the hidden flag is not checked.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    loadUserCenter()
  }

  override fun onResume() {
    super.onResume()
    loadUserCenter()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    header.ivAvatar.setOnClickListener {
      if (checkLogin()) {
        startActivity<UserDataActivity>()
      }
    }

    header.info1.root.setOnClickListener {
      startActivity<MyCouponActivity>()
    }
    header.info2.root.setOnClickListener {
      startActivity<PointsMallActivity>()
    }
    header.info3.root.setOnClickListener {
      if (checkLogin()) {
        // The page URL carries the uid, the current timestamp and a signature computed from the
        // uid.
        startActivity<BrowserActivity>(
          BrowserExtras.titleKey to getString(R.string.ptbRecharge),
          BrowserExtras.urlKey to (AppConfig.webBase + "/?ct=coin&uid=${RequestConfig.default.uid()}&t=${timestamp()}&sign=${sign(RequestConfig.default.uid())}")
        )
      }
    }

    binding.rev.apply {
      adapter = this@MeFragment.adapter
    }
    adapter.apply {
      // Clearing first keeps a recreated view from stacking a second header and footer on the
      // long-lived adapter.
      removeAllHeaderView()
      addHeaderView(header.root)
      removeAllFooterView()
      addFooterView(
        ItemHomeGongsiinfoBinding.inflate(layoutInflater).root
      )
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private inner class Adapter :
    BaseQuickAdapter<UserCenterBean.NavX, BaseViewHolder>(R.layout.item_me_nav) {
    override fun convert(holder: BaseViewHolder, item: UserCenterBean.NavX) {
      holder.setText(R.id.tvTitle, item.title)
      holder.getView<RecyclerView>(R.id.rev).apply {
        // A fixed 4-column grid with scrolling turned off, so the inner list does not scroll on
        // its own inside the outer one; a new manager is made on every bind.
        layoutManager = object : GridLayoutManager(requireContext(), 4) {
          override fun canScrollHorizontally(): Boolean {
            return false
          }

          override fun canScrollVertically(): Boolean {
            return false
          }
        }

        // The section title alone picks which item layout FunctionAdapter uses for its entries.
        if (item.title.equals("热门游戏")) {
          this.adapter = FunctionAdapter(R.layout.item_frag_me1_function, item.data)
        } else {
          this.adapter = FunctionAdapter(R.layout.item_frag_me_new, item.data)
        }
      }
    }
  }

  /**
   * Set as the header binding's click variable in onCreateView; each method navigates only after
   * checkLogin() passes.
   */
  inner class ShortcutHandler {
    fun openNotice() {
      if (this@MeFragment.checkLogin()) {
        startActivity<NoticeActivity>()
      }
    }

    fun openVip() {
      if (this@MeFragment.checkLogin()) {
        OpenVipActivity.start(requireContext())
      }
    }

    fun openPointsRecords() {
      if (this@MeFragment.checkLogin()) {
        startActivity<BaseFragmentActivity>(
          BrowserExtras.userKey to 13
        )
      }
    }

    fun showNav() {
      if (checkLogin()) {
        context?.apply {
          NavUtils.navigate(this, Nav(type = 1, id = 321))
        }
      }
    }
  }
}
