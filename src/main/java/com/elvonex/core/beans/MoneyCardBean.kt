package com.elvonex.core.beans

/** The week and month money cards; is_buy is 0 none bought, 1 the week card, 2 the month card. */
class MoneyCardBean(
    private val is_buy: Int = 0,
    val shengYuDay: String = "",
    val content: String = "",
    val zhouData: Card = Card(),
    val yueData: Card = Card(),
) {
    fun isBuy() = is_buy

    class Card(
        val coupon: ArrayList<CouponXX> = ArrayList(),
        val zongji: String = "",
        val useNumDay: String = "",
        val jiage: String = "",
    )
}

/** The answer to a payment request: the payment page to open. */
class PayBean(val url: String = "")
