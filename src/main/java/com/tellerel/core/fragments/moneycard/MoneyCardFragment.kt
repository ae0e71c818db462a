/*
 * Shows a week or month savings card with its coupon list, price and buy button, filled from
 * PayApi.getMoneyCard on every resume. The response is kept in binding.data, and its two coupon
 * lists are kept in fields. daySelect picks which card is shown. Each change of daySelect, whether
 * from the tabs or after a load, goes through updateViews, which builds a new CouponAdapter and
 * resets the buy button. Coupon claims go through CouponChildClickListener; payment goes through a
 * bottom sheet that opens the returned url in BrowserActivity.
 */
package com.tellerel.core.fragments.moneycard

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elvonex.core.beans.CouponXX
import com.elvonex.core.h.BrowserExtras
import com.elvonex.core.requests.PayApi
import com.tellerel.core.R
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.databinding.BottomdialogMoneycardBinding
import com.tellerel.core.databinding.FragMoneycardBinding
import com.tellerel.core.databinding.ItemQuanBinding
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.utils.startActivity

class MoneyCardFragment : BaseFragment() {

    private lateinit var binding: FragMoneycardBinding
    private var daySelect = 0 // 0 周卡  1月卡
    private var adapter: CouponAdapter? = null
    /**
     * Both lists start empty and are replaced by the lists from each successful load, so a tab tap
     * before the first answer shows no coupons.
     */
    private var zhouCoupons = ArrayList<CouponXX>()
    private var yueCoupons = ArrayList<CouponXX>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragMoneycardBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from BrowserActivity, so the card state and
        // lists are fetched again each time.
        loadMoneyCardData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners(binding)
        binding.rev.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    private fun bindClickListeners(moneyCardBinding: FragMoneycardBinding) {
        moneyCardBinding.apply {
            // Both tabs write daySelect before calling updateViews, which reads it to pick the
            // list and to build the adapter.
            tvWeek.setOnClickListener {
                daySelect = 0
                binding.setCardType(daySelect)
                updateViews()
            }
            tvMonth.setOnClickListener {
                daySelect = 1
                binding.setCardType(daySelect)
                updateViews()
            }
            ivBack.setOnClickListener { requireActivity().finish() }
            // Each tap inflates a new sheet and dialog; ivClose closes it through
            // DismissClickListener.
            tvSubmit.setOnClickListener {
                val bottomView = BottomdialogMoneycardBinding.inflate(layoutInflater)
                val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
                bottomView.tvPayThree.setOnClickListener {
                    // The month card sends "4" and the week card sends "3" as the first argument.
                    // The two pay buttons differ only in the second argument, "3" here and "2"
                    // below.
                    val day = if (daySelect == 1) "4" else "3"
                    PayApi.pay(day, "3") { bean ->
                        if (bean != null && isAdded) {
                            // This is skipped if the answer is null or arrives after the fragment
                            // has left its activity.
                            startActivity<BrowserActivity>(BrowserExtras.titleKey to "支付", BrowserExtras.urlKey to bean.url)
                        }
                    }
                }
                bottomView.tvPayTwo.setOnClickListener {
                    val day = if (daySelect == 1) "4" else "3"
                    PayApi.pay(day, "2") { bean ->
                        if (bean != null && isAdded) {
                            startActivity<BrowserActivity>(BrowserExtras.titleKey to "支付", BrowserExtras.urlKey to bean.url)
                        }
                    }
                }
                bottomView.ivClose.setOnClickListener(DismissClickListener(dialog))

                dialog.setContentView(bottomView.root)
                dialog.show()
            }
        }
    }

    fun loadMoneyCardData() {
        // binding.data is set before the check, so a null answer clears the bound data. A null
        // answer, or one that arrives after the fragment has left its activity, leaves the lists
        // and adapter as they were.
        PayApi.getMoneyCard { bean ->
            binding.data = bean
            if (bean != null && isAdded) {
                zhouCoupons = bean.zhouData.coupon
                yueCoupons = bean.yueData.coupon

                adapter = CouponAdapter(bean.isBuy(), daySelect)
                binding.rev.adapter = adapter
                adapter?.setNewInstance(zhouCoupons) // 默认显示周卡

                // The card type follows the purchase: isBuy 2 selects month (1), and any other
                // value selects week (0). This overrides whichever tab was picked before the
                // reload.
                daySelect = if (binding.data?.isBuy() == 2) 1 else 0
                binding.setCardType(daySelect)
                updateViews()
                // The remaining-days text is only written when isBuy is non-zero; otherwise the
                // view keeps its previous text.
                if (bean.isBuy() != 0) {
                    binding.tvShengYuTime.text = "剩余 ${bean.shengYuDay} 天到期"
                }
                // Html.fromHtml renders the markup in bean.content as styled text.
                binding.content.text = Html.fromHtml(bean.content)
            }
        }
    }


    private fun updateViews() {
        // A fresh adapter on each call carries the current isBuy and daySelect into convert. This
        // is the only place the child click listener is attached.
        adapter = CouponAdapter(binding.data?.isBuy(), daySelect)
        binding.rev.adapter = adapter
        adapter?.setOnItemChildClickListener(CouponChildClickListener)

        // Both branches do the same work, using the month data (yueData, yueCoupons) or the week
        // data (zhouData, zhouCoupons).
        if (daySelect == 1) {
            adapter?.setNewInstance(yueCoupons)
            binding.tv3.text = String.format(resources.getString(R.string.moneycard4),binding.data?.yueData?.zongji)
            binding.tv2.text = "开通超级省钱卡，${binding.data?.yueData?.useNumDay} 天内均可使用"
            val isBuy = binding.data?.isBuy()
            // isBuy 1 or 2 disables the button with a gray background, whichever tab is shown. Any
            // other value, including null before the first load, enables it and shows the shown
            // card's price.
            binding.tvSubmit.text = when (isBuy) {
                1 -> {
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.setBackgroundResource(R.drawable.gradient_ligray)
                    "已开通7天周卡"
                }
                2 -> {
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.setBackgroundResource(R.drawable.gradient_ligray)
                    "已开通30天月卡"
                }
                else -> {
                    binding.tvSubmit.isEnabled = true
                    " ￥${binding.data?.yueData?.jiage}元开通省钱卡"
                }
            }


        } else {
            adapter?.setNewInstance(zhouCoupons)
            binding.tv3.text = String.format(resources.getString(R.string.moneycard4),binding.data?.zhouData?.zongji)
            binding.tv2.text = "开通超级省钱卡，${binding.data?.zhouData?.useNumDay} 天内均可使用"
            val isBuy = binding.data?.isBuy()
            binding.tvSubmit.text = when (isBuy) {
                1 -> {
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.setBackgroundResource(R.drawable.gradient_ligray)
                    "已开通7天周卡"
                }
                2 -> {
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.setBackgroundResource(R.drawable.gradient_ligray)
                    "已开通30天月卡"
                }
                else -> {
                    binding.tvSubmit.isEnabled = true
                    " ￥${binding.data?.zhouData?.jiage}元开通省钱卡"
                }
            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * vip holds the isBuy value and daySelect holds the shown card. Both are fixed for the
     * adapter's life, which is why updateViews builds a new one on each change.
     */
    private class CouponAdapter(var vip: Int?, var daySelect: Int) :
        BaseQuickAdapter<CouponXX, BaseDataBindingHolder<ItemQuanBinding>>(R.layout.item_quan) {

        init {
            // Registers tvStatus so its taps reach the OnItemChildClickListener.
            addChildClickViewIds(R.id.tvStatus)
        }

        override fun convert(holder: BaseDataBindingHolder<ItemQuanBinding>, item: CouponXX) {
            val dataBinding = holder.dataBinding
            dataBinding?.apply {
                setCoupon(item)

                // Claim state shows only when the bought card matches the shown tab: vip 1 with
                // week (0), or vip 2 with month (1). For example, vip 2 on the week tab falls to
                // the else branch and shows a disabled label; vip 0 or null falls there too.
                if (vip != 0 && ((vip == 1 && daySelect == 0) || (vip == 2 && daySelect == 1))) {
                    // isLq 0 is claimable and 2 is expired. Any other value, such as the 1 set by
                    // ClaimCouponCallback, shows as claimed.
                    if (item.isLq() == 0) {
                        dataBinding.tvStatus.text = "领取"
                        dataBinding.tvStatus.setBackgroundResource(R.drawable.gradient_fa8c08)
                        dataBinding.tvStatus.setTextColor(Color.parseColor("#502E05"))
                        dataBinding.tvStatus.isEnabled = true

                    } else if (item.isLq() == 2) {
                        dataBinding.tvStatus.text = "已过期"
                        dataBinding.tvStatus.background = null
                        dataBinding.tvStatus.setTextColor(Color.parseColor("#272727"))
                        dataBinding.tvStatus.isEnabled = false
                    } else {
                        dataBinding.tvStatus.text = "已领取"
                        dataBinding.tvStatus.background = null
                        dataBinding.tvStatus.setTextColor(Color.parseColor("#272727"))
                        dataBinding.tvStatus.isEnabled = false
                    }
                } else {
                    dataBinding.tvStatus.text = "无门槛"
                    dataBinding.tvStatus.isEnabled = false
                    dataBinding.tvStatus.background = null
                    dataBinding.tvStatus.setTextColor(Color.parseColor("#EEEEEE"))
                }
                // A null or blank day shows a fixed label; otherwise the day number is put into
                // the label.
                if (item.day.isNullOrBlank()) {
                    dataBinding.tvTime.text = "开通即领"
                } else {
                    dataBinding.tvTime.text = "第${item.day}天"
                }
            }
        }
    }
}
