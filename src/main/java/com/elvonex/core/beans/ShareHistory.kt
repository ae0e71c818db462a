package com.elvonex.core.beans

/** A friend the user invited. */
class ShareHistory(val user_id: String = "", val nickname: String = "", val time: String = "")

class ShareHistoryPage(val page: Int = 1, val pagecount: Int = 1, val list: MutableList<ShareHistory> = ArrayList())

/** The summary of the user's invites: friends, coins earned by them, and the coins the user may send. */
class ShareInfoBean(val num: String = "", val coin: String = "", val money: String = "")
