/*
 * Handles taps on a coupon row's child views. A tap on tvStatus sends that coupon's id and day to
 * PayApi.claimCoupon, passing a ClaimCouponCallback that marks the row claimed.
 */
package com.tellerel.core.fragments.moneycard

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.elvonex.core.beans.CouponXX
import com.elvonex.core.requests.PayApi
import com.tellerel.core.R

object CouponChildClickListener : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val couponXX = adapter.data[position] as CouponXX
        when (view.id) {
            R.id.tvStatus -> {
                PayApi.claimCoupon(couponXX.id, couponXX.day, ClaimCouponCallback(couponXX, adapter, position))
            }
        }
    }
}
