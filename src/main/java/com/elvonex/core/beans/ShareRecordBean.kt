package com.elvonex.core.beans

/** A send of coins to an invited friend. */
class ShareRecordBean(val nickname: String = "", val money: String = "", val time: String = "")
