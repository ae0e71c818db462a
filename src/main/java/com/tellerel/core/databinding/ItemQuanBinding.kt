/*
 * Binds one coupon item. setCoupon writes the name and money, while tvStatus and tvTime stay
 * public for the caller to fill.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elvonex.core.beans.CouponXX
import com.tellerel.core.R

class ItemQuanBinding(root: View) : ViewDataBinding(root) {
    val tvStatus: TextView = root.findViewById(R.id.tvStatus)
    val tvTime: TextView = root.findViewById(R.id.tvTime)
    private val tvName: TextView = root.findViewById(R.id.tvName)
    private val tvMoney: TextView = root.findViewById(R.id.tvMoney)

    /**
     * A null coupon empties both texts.
     */
    fun setCoupon(coupon: CouponXX?) {
        tvName.text = coupon?.name
        tvMoney.text = coupon?.money
    }
}
