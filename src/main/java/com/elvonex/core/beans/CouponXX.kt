package com.elvonex.core.beans

/** A coupon of a money card; is_lq is 0 claimable, 1 claimed, 2 expired. */
class CouponXX(
    val id: String = "",
    val day: String? = null,
    val name: String = "",
    val money: String = "",
    private var is_lq: Int = 0,
) {
    fun isLq() = is_lq

    fun setLq(lq: Int) {
        is_lq = lq
    }
}
