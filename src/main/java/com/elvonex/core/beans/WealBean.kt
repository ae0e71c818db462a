package com.elvonex.core.beans

class WealBean(
    var topdata: MutableList<Nav>? = null,
    var maindata: MutableList<Nav>? = null,
    val renwu: ArrayList<Renwu> = ArrayList(),
) {
    /** A task tab: its title and the entries it lists. */
    class Renwu(val title: String = "", val data: ArrayList<WealDoing> = ArrayList())
}
