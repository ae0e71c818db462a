package com.elvonex.core.beans

/** The invite page: its steps, its three counters, the Base64 rules [note], the share [link] and its [qrcode] image. */
class ShareNewBean(
    val liucheng: MutableList<Liucheng> = ArrayList(),
    val num: String = "",
    val coin: String = "",
    val points: String = "",
    val note: String = "",
    val link: String = "",
    val qrcode: String = "",
) {
    class Liucheng(val num: String = "", val title: String = "")
}
