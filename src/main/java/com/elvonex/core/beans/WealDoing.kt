package com.elvonex.core.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

/** An entry of a task tab: type 0 shortcuts, 1 a function grid, 2 a divider, 3 a news item. */
class WealDoing(
    private val type: Int = 0,
    val nav: MutableList<Nav> = ArrayList(),
    val id: String = "",
    val title: String = "",
    val time: String = "",
    val image: String = "",
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
