/*
 * When invoked as a no-argument function, marks one coupon as claimed with setLq(1) and asks the
 * adapter to redraw that coupon's row.
 */
package com.tellerel.core.fragments.moneycard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvonex.core.beans.CouponXX

class ClaimCouponCallback(
    private val coupon: CouponXX,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        claimCoupon()
    }

    private fun claimCoupon() {
        coupon.setLq(1)
        adapter.notifyItemChanged(position)
    }
}
