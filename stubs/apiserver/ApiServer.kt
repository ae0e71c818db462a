// A stand-in for the app's API server, which cannot be had here. On 127.0.0.1 it answers this app's
// calls in the server's JSON envelope from the templates and users in data.json, and serves img.png
// for /img/ paths and small HTML pages. It keeps its state (balances, sends, claimed coupons, bought
// cards) while it runs; start() reloads data.json and so resets it.
package apiserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

object ApiServer {
    private class Refusal(msg: String) : Exception(msg)

    private class Record(val nickname: String, val money: String, val time: String)

    /** A user of data.json; [buy] (1 week, 2 month card) and [claimed] change while running. */
    private class User(
        val name: String = "",
        var coin: BigDecimal = BigDecimal.ZERO,
        val earned: String = "0",
        val time: String = "",
        val friends: List<String> = emptyList(),
        val records: MutableList<Record> = mutableListOf(),
        var buy: Int = 0,
        val claimed: MutableSet<String> = mutableSetOf(),
    )

    private const val PAGE_SIZE = 5
    private val dir = File("stubs/apiserver")
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val cardKeys = mapOf(1 to "zhouData", 2 to "yueData")
    private var server: HttpServer? = null
    private var base = ""
    private lateinit var data: JsonObject
    private lateinit var users: Map<String, User>

    @Synchronized
    fun start(port: Int): String {
        val srv = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        server = srv
        base = "http://127.0.0.1:${srv.address.port}"
        data = JsonParser.parseString(File(dir, "data.json").readText().replace("\$BASE", base)).asJsonObject
        users = gson.fromJson(data["users"], object : TypeToken<Map<String, User>>() {}.type)
        return base
    }

    @Synchronized
    fun buyCard(uid: String, isBuy: Int) {
        require(isBuy in cardKeys)
        users.getValue(uid).buy = isBuy
    }

    /** Stops answering, as a server that cannot be reached; start() brings it back. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) = println(start(args.firstOrNull()?.toInt() ?: 8089))

    @Synchronized
    private fun handle(ex: HttpExchange) = try {
        val path = ex.requestURI.path.orEmpty()
        val p = params(ex)
        val page = p["ac"]?.let { data["pages"].asJsonObject[it] }
        when {
            path.startsWith("/img/") -> reply(ex, "image/png", File(dir, "img.png").readBytes())
            path.length > 1 -> reply(ex, "text/plain", "not found".toByteArray(), 404)
            p["ac"] == "down" -> reply(ex, "application/vnd.android.package-archive", "game ${p["gid"]}".toByteArray())
            page != null -> reply(ex, "text/html; charset=utf-8", "<meta charset=\"utf-8\">${page.asString}".toByteArray())
            else -> reply(ex, "application/json; charset=utf-8", gson.toJson(answer(p)).toByteArray())
        }
    } finally {
        ex.close()
    }

    /** The query and form fields of [ex] in one map, URL-decoded. */
    private fun params(ex: HttpExchange): Map<String, String> {
        val form = if (ex.requestMethod == "POST") ex.requestBody.readBytes().decodeToString() else ""
        return listOfNotNull(ex.requestURI.rawQuery, form).flatMap { it.split('&') }.filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
    }

    private fun answer(p: Map<String, String>) = try {
        tree("code" to 1, "msg" to "ok", "data" to dispatch(p))
    } catch (e: Refusal) {
        tree("code" to 0, "msg" to e.message)
    }

    private fun dispatch(p: Map<String, String>): JsonElement? {
        val uid = p["uid"].orEmpty()
        if (uid.isNotBlank() && p["sign"] != md5(uid)) fail("签名错误")
        fun me() = users[uid] ?: fail("请先登录")
        return when (p["ac"]) {
            "account" -> copy("account").apply {
                val u = me()
                getAsJsonObject("user").addProperty("userName", u.name)
                getAsJsonObject("user").addProperty("coin", u.coin.plain())
                add("shengqianka", tree("shengqianka" to (u.buy > 0), "day" to days(u.buy)))
            }
            "invite" -> copy("invite").apply {
                val u = me()
                addProperty("num", "${u.friends.size}")
                addProperty("coin", u.earned)
            }
            "fuli" -> data["fuli"]
            "share_history" -> {
                val pages = me().friends.chunked(PAGE_SIZE)
                val page = p["page"]?.toIntOrNull() ?: 1
                val list = pages.getOrElse(page - 1) { emptyList() }
                    .map { tree("user_id" to it, "nickname" to users[it]?.name, "time" to users[it]?.time) }
                tree("page" to page, "pagecount" to maxOf(pages.size, 1), "list" to list)
            }
            "share_info" -> me().let { tree("num" to "${it.friends.size}", "coin" to it.earned, "money" to it.coin.plain()) }
            "share_send" -> { send(me(), p["touid"], p["money"]); null }
            "share_record" -> gson.toJsonTree(me().records)
            "chaoji_card" -> copy("card").apply {
                val u = me()
                addProperty("is_buy", u.buy)
                addProperty("shengYuDay", "${days(u.buy)}")
                for ((_, c) in coupons(this)) if (c["id"].asString in u.claimed) c.addProperty("is_lq", 1)
            }
            "lingqu_coupon" -> { claim(me(), p["id"].orEmpty()); null }
            "shengqianka_buy" -> {
                me()
                val (type, pay) = p["type"] to p["paytype"]
                if (type !in setOf("3", "4") || pay !in setOf("2", "3")) fail("参数错误")
                tree("url" to "$base/?ct=app2022&ac=pay_page&type=$type&paytype=$pay")
            }
            "cloud_game" -> data["cloud"]
            "cloud_play" -> {
                me()
                val game = data["cloud"].asJsonArray.find { it["id"].asString == p["id"] } ?: fail("游戏不存在")
                tree("url" to game["url"].asString)
            }
            "hot_so" -> data["hot"]
            "search_info" ->
                gson.toJsonTree(data["games"].asJsonArray.filter { it["name"].asString.contains(p["keyword"].orEmpty(), true) })
            else -> fail("未知接口")
        }
    }

    /** Moves [money] coins from [u] to the invited friend [touid] and records the send. */
    private fun send(u: User, touid: String?, money: String?) {
        val friend = touid?.takeIf { it in u.friends }?.let { users[it] } ?: fail("只能赠送给邀请的好友")
        val amount = money?.trim()?.toBigDecimalOrNull()
            ?.takeIf { it.signum() > 0 && it.stripTrailingZeros().scale() <= 2 } ?: fail("请输入正确金额")
        if (amount > u.coin) fail("余额不足")
        u.coin -= amount
        friend.coin += amount
        u.records.add(0, Record(friend.name, amount.plain(), SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())))
    }

    private fun claim(u: User, id: String) {
        val (buy, c) = coupons(data["card"].asJsonObject).find { it.second["id"].asString == id } ?: fail("优惠券不存在")
        if (buy != u.buy) fail("请先开通对应的省钱卡")
        if (c["is_lq"].asInt == 2) fail("优惠券已过期")
        if (c["is_lq"].asInt != 0 || !u.claimed.add(id)) fail("优惠券已领取")
    }

    /** Every coupon of [card], paired with the is_buy value of the card that holds it. */
    private fun coupons(card: JsonObject) = cardKeys.flatMap { (buy, key) ->
        card[key]["coupon"].asJsonArray.map { buy to it.asJsonObject }
    }

    private fun days(buy: Int) = cardKeys[buy]?.let { data["card"][it]["useNumDay"].asInt } ?: 0

    private fun copy(key: String) = data[key].asJsonObject.deepCopy()

    private fun tree(vararg fields: Pair<String, Any?>) = gson.toJsonTree(mapOf(*fields))

    private operator fun JsonElement.get(key: String): JsonElement = asJsonObject[key]

    private fun reply(ex: HttpExchange, type: String, body: ByteArray, status: Int = 200) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun fail(msg: String): Nothing = throw Refusal(msg)

    private fun md5(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun String.decode() = URLDecoder.decode(this, Charsets.UTF_8)

    private fun BigDecimal.plain() = stripTrailingZeros().toPlainString()
}
