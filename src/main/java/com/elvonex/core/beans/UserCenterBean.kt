/*
 * Holds the user center answer: the user's profile and counters, membership progress, money card
 * state, and titled groups of Nav entries.
 */
package com.elvonex.core.beans

class UserCenterBean(
    val user: User = User(),
    val huiyuan: Huiyuan = Huiyuan(),
    val shengqianka: Shengqianka = Shengqianka(),
    val nav: MutableList<NavX> = ArrayList(),
) {
    /**
     * The header data; ItemMeFragmentTopBinding reads userName and face from it.
     */
    class User(
        val userName: String = "",
        val face: String = "",
        val color: String = "",
        val isHuiyuan: Boolean = false,
        val vip: Int = 0,
        val coupon: String = "",
        val point: String = "",
        val yuyue: String = "",
        val coin: String = "",
    )

    class Huiyuan(val isHuiyuan: Boolean = false, val exp: Int = 0, val lastExp: Int = 0)

    class Shengqianka(val shengqianka: Boolean = false, val day: Int = 0)

    /**
     * A titled group of Nav entries.
     */
    class NavX(val title: String = "", val data: MutableList<Nav> = ArrayList())
}
