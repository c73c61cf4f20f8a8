// Stand-in for the app's server (its api and py hosts) and for Qiniu's upload host: one process, state in memory,
// seed data read from seed.json. Start in-process with Server().start(0) (0 = a free port), point the app at it
// with -Dserver.url=<url>, stop with stop(); or run alone: main [port].
package server

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.ceil

typealias Json = MutableMap<String, Any?>

class Server(seedPath: String? = null) {
    private val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    val seed: Json = gson.fromJson(
        (seedPath ?: System.getProperty("server.seed"))?.let { File(it).readText() }
            ?: javaClass.getResourceAsStream("/server/seed.json")?.use { it.readBytes().decodeToString() }
            ?: File("stubs/server/seed.json").readText(),
        object : TypeToken<Json>() {}.type
    )
    val apps = linkedMapOf<String, Json>().apply { list(seed["apps"]).forEach { put(it["package_name"].toString(), it) } }
    val goods = list(seed["goods"])
    val users = linkedMapOf<Long, User>()
    val tokens = hashMapOf<String, Long>()
    val smsCodes = hashMapOf<String, String>()
    val files = hashMapOf<String, ByteArray>()
    val orders = mutableListOf<Json>()
    val payOrders = mutableListOf<Json>()
    val feedbacks = mutableListOf<Json>()
    val conversations = mutableListOf<Json>()
    val freeDayDevices = hashSetOf<String>()
    val logs = mutableListOf<Any?>()
    private val ids = AtomicLong(1000)
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    val port: Int get() = http?.address?.port ?: 0
    val url: String get() = "http://127.0.0.1:$port"

    class User(val id: Long, var phone: String = "", var nickname: String = "", var avatar: String = "", val openid: String = "") {
        var points = 0L
        var vipUntil = 0L
        var permanent = false
        var signDay = ""
        var merged = false
        var freeDay = false
        var adDay = ""
        var account: Json? = null
        val history = mutableListOf<Json>()
        val receipts = mutableListOf<Json>()
        val withdraws = mutableListOf<Json>()
    }

    private class Req(val ex: HttpExchange, val path: String, val params: Map<String, String>, val body: ByteArray, val json: Json?) {
        val base = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1")
        fun header(name: String) = ex.requestHeaders.getFirst(name) ?: ""
        fun str(name: String) = params[name] ?: ""
        fun num(name: String) = params[name]?.toDoubleOrNull() ?: 0.0
        fun int(name: String, def: Int = 0) = params[name]?.toDoubleOrNull()?.toInt() ?: def
        fun long(name: String) = num(name).toLong()
    }

    private class Raw(val status: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

    fun start(port: Int = 0): Server {
        pool = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    /** The SMS code last sent to a phone (there is no SMS here). */
    @Synchronized
    fun smsCode(phone: String): String? = smsCodes[phone]

    /** What the warehouse would do: ships an unshipped order with a tracking number from the seed. */
    @Synchronized
    fun shipOrder(id: Long): Boolean {
        val order = orders.firstOrNull { n(it["id"]).toLong() == id && n(it["status"]).toInt() == 1 } ?: return false
        val express = map(seed["express"])
        val number = express.keys.elementAt(orders.count { it["tracking_number"] != "" } % express.size)
        val info = map(express[number])
        order.putAll(mapOf("status" to 2, "courier_company" to info["company"], "courier_company_code" to info["code"],
            "tracking_number" to number, "develivery_time" to now()))
        return true
    }

    private fun handle(ex: HttpExchange) {
        val result: Any? = try {
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val params = linkedMapOf<String, String>()
            parseQuery(ex.requestURI.rawQuery, params)
            var json: Json? = null
            if (type.startsWith("application/x-www-form-urlencoded")) parseQuery(body.decodeToString(), params)
            if (type.startsWith("application/json") && body.isNotEmpty()) {
                json = gson.fromJson(body.decodeToString(), object : TypeToken<Json>() {}.type)
                json?.forEach { (k, v) -> if (v != null && v !is Map<*, *> && v !is List<*>) params[k] = v.toString() }
            }
            synchronized(this) { route(Req(ex, ex.requestURI.path, params, body, json), type) }
        } catch (e: Exception) {
            err(50000, e.toString())
        }
        val raw = result as? Raw ?: Raw(if (result == null) 404 else 200, "application/json; charset=utf-8",
            gson.toJson(result ?: err(40400, "not found")).toByteArray())
        raw.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", raw.type)
        ex.sendResponseHeaders(raw.status, if (raw.bytes.isEmpty()) -1 else raw.bytes.size.toLong())
        ex.responseBody.use { it.write(raw.bytes) }
    }

    private fun route(r: Req, type: String): Any? {
        if (r.path == "/" && r.ex.requestMethod == "POST" && type.startsWith("multipart/form-data")) return upload(r, type)
        if (r.path.startsWith("/files/")) return file(URLDecoder.decode(r.path.removePrefix("/files/"), "UTF-8"))
        if (r.path == "/admin/ship") return if (shipOrder(r.long("id"))) ok() else err(40000, "无法发货")
        val p = r.path.removePrefix("/api/v2/")
        when (p) {
            "admin/package_names" -> return ok(apps.values.map { mapOf("name" to it["name"], "package_name" to it["package_name"]) })
            "admin/market_url" -> return ok(seed["market_url"])
            "admin/params" -> return ok(app(r, r.header("Package-Name")) ?: app(r, seed["default_package"].toString()))
            "admin/other_params", "admin/update" -> return app(r, r.str("package_name"))?.let { ok(it) } ?: err(40000, "应用不存在")
            "admin/other_apps" -> {
                val key = r.str("name").lowercase()
                val found = apps.keys.mapNotNull { app(r, it) }.filter {
                    key.isEmpty() || listOf("name", "package_name", "app_desc").any { f -> it[f].toString().lowercase().contains(key) }
                }
                return ok(slice(found, r.int("page", 1), r.int("size", 15)))
            }
            "contact" -> return ok(seed["contact"])
            "currency" -> return ok(list(seed["currencies"]).map { it + ("createdAt" to now()) })
            "express" -> {
                // Traces come only from the seed's express table rather than a courier lookup, and
                // an unknown number gets returnCode 500 with empty data.
                val info = map(map(seed["express"])[r.str("tracking_number")])
                return ok(if (info.isEmpty()) mapOf("returnCode" to 500, "message" to "暂无物流信息", "data" to emptyList<Any>())
                else mapOf("returnCode" to 200, "message" to info["company"], "data" to info["traces"]))
            }
            "weather/daily" -> {
                val lon = r.params["longitude"]?.toDoubleOrNull()
                val lat = r.params["latitude"]?.toDoubleOrNull()
                val cities = list(seed["weather"])
                // Picks the seeded city closest in squared degrees instead of fetching a forecast;
                // missing or unparsable coordinates take the first city, and an empty weather list
                // throws into the 50000 error.
                val city = if (lon == null || lat == null) cities.first() else cities.minBy {
                    (n(it["longitude"]) - lon).let { d -> d * d } + (n(it["latitude"]) - lat).let { d -> d * d }
                }
                return ok(city + ("update_time" to now()))
            }
            "qiniu/token" -> {
                val policy = gson.toJson(mapOf("scope" to r.str("bucket"), "deadline" to System.currentTimeMillis() / 1000 + 3600))
                val b64 = Base64.getUrlEncoder().encodeToString(policy.toByteArray())
                // Keeps the three colon-separated parts of a Qiniu upload token with the base64url
                // put policy last, but the middle part is a hex SHA-1 of the raw policy, where
                // Qiniu expects an HMAC-SHA1 signature under the account's secret key.
                return ok(mapOf("uptoken" to "standin:${sha1(policy)}:$b64"))
            }
            "qiniu/delete" -> {
                files.remove(r.str("key"))
                return ok()
            }
            "vip/free_day" -> {
                val claimed = user(r)?.freeDay == true || r.header("Device-Unique-Id") in freeDayDevices
                return ok(mapOf("hasClaimedFreeVip" to if (claimed) 1 else 0))
            }
            "log" -> {
                logs.add(r.json)
                return ok()
            }
            "user/sms" -> {
                if (r.str("phone").length < 5) return err(40000, "手机号不正确")
                smsCodes[r.str("phone")] = (100000..999999).random().toString()
                // The code goes to standard output instead of an SMS gateway, and smsCode reads it
                // from the same map.
                println("stand-in server: SMS code for ${r.str("phone")} is ${smsCodes[r.str("phone")]}")
                return ok()
            }
            "user/login" -> {
                val phone = r.str("phone")
                if (phone.isEmpty() || smsCodes[phone] != r.str("code")) return err(40000, "验证码错误")
                smsCodes.remove(phone)
                val u = users.values.firstOrNull { it.phone == phone } ?: newUser(phone = phone, nickname = "用户" + phone.takeLast(4))
                return ok(mapOf("token" to newToken(u)))
            }
            "user/third_login" -> {
                val wechat = r.str("login_type") == "wechat"
                val id = if (wechat) r.str("wechat_code") else r.str("qq_openid")
                if (id.isEmpty()) return err(40000, "登录失败")
                // The WeChat code itself becomes the account id here, where a real server
                // exchanges it with WeChat for the user's openid, so each new code makes a new
                // user.
                val openid = (if (wechat) "wx_" else "qq_") + id
                val u = users.values.firstOrNull { it.openid == openid }
                    ?: newUser(openid = openid, nickname = (if (wechat) "微信用户" else "QQ用户") + id.takeLast(4))
                return ok(mapOf("token" to newToken(u)))
            }
            "user/third_bind" -> {
                if (r.str("openid").isEmpty()) return err(40000, "绑定失败")
                val u = users.values.firstOrNull { it.openid == r.str("openid") } ?: newUser(openid = r.str("openid"))
                u.nickname = r.str("nickname").ifEmpty { u.nickname }
                u.avatar = r.str("image_url").ifEmpty { u.avatar }
                return ok(mapOf("token" to newToken(u), "login" to mapOf("loginType" to r.str("login_type"))))
            }
            "goods/list" -> return ok(slice(goods.map { goodsJson(r, it) }, r.int("page", 1), r.int("size", 15)))
            "goods/detail" -> {
                val g = goods.firstOrNull { n(it["id"]).toLong() == r.long("id") }
                    ?: return err(40000, "商品不存在")
                return ok(mapOf("main" to goodsJson(r, g), "sub" to g["sub"]))
            }
        }
        val u = user(r) ?: return if (p == r.path) null else err(70001, "请先登录")
        return when (p) {
            "user/info" -> ok(userJson(u))
            "user/avatar" -> {
                u.avatar = r.base + "/files/" + r.str("avatar_key")
                ok()
            }
            "user/phone" -> {
                val phone = r.str("phone")
                if (phone.isEmpty() || smsCodes[phone] != r.str("code")) return err(40000, "验证码错误")
                if (users.values.any { it.phone == phone && it !== u }) return err(40000, "该手机号已被使用")
                smsCodes.remove(phone)
                u.phone = phone
                ok()
            }
            "user/logout" -> {
                tokens.remove(r.header("Authorization"))
                ok()
            }
            "user/delete" -> {
                users.remove(u.id)
                tokens.values.removeAll { it == u.id }
                ok()
            }
            "integral/total" -> ok(mapOf("total_fraction" to u.points))
            "integral/history" -> ok(slice(u.history, r.int("page", 1), r.int("size", 15)))
            "integral/merge" -> ok().also { u.merged = true }
            "integral/sign_status" -> ok(mapOf("check_in_status" to if (u.signDay == today()) 0 else 1))
            "integral/add" -> {
                val signIn = (seed["sign_in_subjects"] as? List<*>).orEmpty().any { it.toString().equals(r.str("subject").trim(), true) }
                if (signIn && u.signDay == today()) return err(40000, "今天已签到")
                if (r.long("fraction") <= 0) return err(40000, "积分数量不正确")
                if (signIn) u.signDay = today()
                addPoints(u, r.long("fraction"), r.str("subject"))
                ok()
            }
            "integral/reduce" -> {
                if (r.long("fraction") <= 0 || r.long("fraction") > u.points) return err(40000, "积分不足")
                addPoints(u, -r.long("fraction"), r.str("subject"))
                ok()
            }
            "integral/order" -> ok(payOrder(r, u, "integral"))
            "vip/order" -> {
                if (r.int("vip_type") !in 1..4 || r.num("price") <= 0) return err(40000, "会员类型不正确")
                ok(payOrder(r, u, "vip"))
            }
            "vip/ad_order" -> {
                if (r.int("order_source") == 4) {
                    if (u.freeDay || r.header("Device-Unique-Id") in freeDayDevices) return err(40000, "已领取过免费会员")
                    u.freeDay = true
                    freeDayDevices.add(r.header("Device-Unique-Id"))
                } else {
                    if (u.adDay == today()) return err(40000, "今天已领取过会员")
                    u.adDay = today()
                }
                extendVip(u, 1)
                ok()
            }
            "vip/exchange" -> {
                val level = r.int("level")
                val key = listOf("month_price_1", "month_price_3", "month_price_12", "permanent_price").getOrNull(level - 1)
                    ?: return err(40000, "会员类型不正确")
                val params = app(r, r.header("Package-Name")) ?: app(r, seed["default_package"].toString())!!
                val cost = (n(params[key]) * 1000).toLong()
                if (cost > u.points) return err(40000, "积分不足")
                addPoints(u, -cost, r.str("subject"))
                if (level == 4) u.permanent = true else extendVip(u, listOf(30, 90, 365)[level - 1])
                ok()
            }
            "goods/order" -> {
                val g = goods.firstOrNull { n(it["id"]).toLong() == r.long("goods_id") } ?: return err(40000, "商品不存在")
                val sub = list(g["sub"]).firstOrNull { n(it["id"]).toLong() == r.long("sub_goods_id") } ?: return err(40000, "请选择规格")
                val count = maxOf(1, r.int("count"))
                if (n(sub["stock"]) < count) return err(40000, "库存不足")
                sub["stock"] = n(sub["stock"]).toLong() - count
                g["buy_count"] = n(g["buy_count"]).toLong() + count
                val keys = listOf("name", "sub_name", "pay_type", "deal_integral", "order_integral", "count", "out_trade_no",
                    "created_time", "goods_icon_key", "goods_id", "receipt_name", "receipt_phone", "receipt_area", "receipt_address", "sub_goods_id")
                orders.add(linkedMapOf<String, Any?>("id" to ids.incrementAndGet(), "user_id" to u.id, "status" to 1,
                    "courier_company" to "", "courier_company_code" to "", "tracking_number" to "", "transaction_time" to "",
                    "develivery_time" to "").apply { keys.forEach { put(it, r.params[it]) } })
                ok()
            }
            "goods/orders" -> {
                val status = r.params["status"]?.toDoubleOrNull()?.toInt()
                val mine = orders.filter { it["user_id"] == u.id && (status == null || n(it["status"]).toInt() == status) }.reversed()
                ok(slice(mine, r.int("page", 1), r.int("size", 15)))
            }
            "goods/order/confirm" -> {
                val order = orders.firstOrNull { it["user_id"] == u.id && n(it["id"]).toLong() == r.long("id") } ?: return err(40000, "订单不存在")
                order["status"] = 3
                order["transaction_time"] = now()
                ok()
            }
            "goods/order/receipt" -> {
                val order = orders.firstOrNull { it["user_id"] == u.id && n(it["id"]).toLong() == r.long("id") } ?: return err(40000, "订单不存在")
                if (n(order["status"]).toInt() != 1) return err(40000, "订单已发货，无法修改地址")
                listOf("receipt_name", "receipt_phone", "receipt_area", "receipt_address").forEach { order[it] = r.str(it) }
                ok()
            }
            "receipt/default" -> ok(u.receipts.firstOrNull { n(it["check"]).toInt() == 1 })
            "receipt/list" -> ok(slice(u.receipts, r.int("page", 1), r.int("size", 15)))
            "receipt/save" -> {
                if (r.str("name").isEmpty() || r.str("phone").isEmpty() || r.str("address").isEmpty()) return err(40000, "请填写完整的收货信息")
                val receipt = if (r.long("id") <= 0) linkedMapOf<String, Any?>("id" to ids.incrementAndGet()).also { u.receipts.add(it) }
                else u.receipts.firstOrNull { n(it["id"]).toLong() == r.long("id") } ?: return err(40000, "地址不存在")
                listOf("name", "phone", "address", "province_city_district").forEach { receipt[it] = r.str(it) }
                val check = r.int("check") == 1 || u.receipts.none { it !== receipt && n(it["check"]).toInt() == 1 }
                if (check) u.receipts.forEach { it["check"] = 0 }
                receipt["check"] = if (check) 1 else 0
                ok(receipt)
            }
            "receipt/delete" -> {
                u.receipts.removeAll { n(it["id"]).toLong() == r.long("id") }
                ok()
            }
            "withdraw/check" -> ok(mapOf("id" to u.id, "accounts" to u.account, "methods" to seed["withdraw_methods"]))
            "withdraw/bind" -> {
                if (r.str("account").isEmpty() || r.str("name").isEmpty()) return err(40000, "请填写提现账户")
                u.account = linkedMapOf("id" to ids.incrementAndGet(), "account" to r.str("account"), "name" to r.str("name"),
                    "method_id" to r.int("withdraw_method_id"))
                ok()
            }
            "withdraw" -> {
                val account = u.account
                if (account == null || n(account["id"]).toLong() != r.long("withdraw_account_id")) return err(40000, "请先绑定提现账户")
                val method = list(seed["withdraw_methods"]).firstOrNull { n(it["id"]) == n(account["method_id"]) } ?: return err(40000, "提现方式不存在")
                val amount = r.num("amount")
                if (amount < n(method["min_amount"]) || amount > n(method["max_amount"])) return err(40000, "提现金额超出范围")
                val cost = ceil(amount * 1000 * (100 + n(method["fee_rate"])) / 100).toLong()
                if (cost > u.points) return err(40000, "积分不足")
                addPoints(u, -cost, "提现")
                // No payout happens here, and nothing moves the status off pending; the points are
                // taken at once.
                u.withdraws.add(0, linkedMapOf("id" to ids.incrementAndGet(), "amount" to amount, "integral" to cost, "status" to "pending",
                    "created_at" to now(), "replay_msg" to ""))
                ok()
            }
            "withdraw/list" -> page(u.withdraws, r.int("page", 1), r.int("size", 15))
            "feedback" -> {
                if (r.str("content").isBlank()) return err(40000, "请填写反馈内容")
                val files = list(r.json?.get("files")).map {
                    val key = it["key"].toString()
                    mapOf("qiniuKey" to r.base + "/files/" + key, "isVideo" to if (it["isVideo"] == true) 1 else 0)
                }
                feedbacks.add(0, linkedMapOf<String, Any?>("id" to ids.incrementAndGet(), "user_id" to u.id, "created_at" to now(), "files" to files)
                    .apply { putAll(r.params.filterKeys { it != "files" }) })
                ok()
            }
            "feedback/list" -> page(feedbacks.filter { it["user_id"] == u.id }, r.int("page", 1), 20)
            "feedback/delete" -> {
                feedbacks.removeAll { it["user_id"] == u.id && n(it["id"]).toLong() == r.long("id") }
                conversations.removeAll { n(it["feedback_id"]).toLong() == r.long("id") }
                ok()
            }
            "feedback/conversations" ->
                page(conversations.filter { n(it["feedback_id"]).toLong() == r.long("feedback_id") }, r.int("page", 1), 20)
            "feedback/conversation" -> {
                val id = r.long("feedbackId")
                if (feedbacks.none { it["user_id"] == u.id && n(it["id"]).toLong() == id }) return err(40000, "反馈不存在")
                if (r.str("message").isBlank()) return err(40000, "请输入内容")
                // Only the user's own messages are stored here, and no entry with is_reply 1 is
                // ever added.
                conversations.add(linkedMapOf("id" to ids.incrementAndGet(), "feedback_id" to id, "message" to r.str("message"),
                    "is_reply" to 0, "created_at" to now()))
                ok()
            }
            else -> null
        }
    }

    private fun upload(r: Req, type: String): Raw {
        val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray()
        val fields = hashMapOf<String, ByteArray>()
        var at = indexOf(r.body, boundary, 0)
        while (at >= 0) {
            val next = indexOf(r.body, boundary, at + boundary.size)
            if (next < 0) break
            val part = r.body.copyOfRange(at + boundary.size + 2, next - 2)
            val split = indexOf(part, "\r\n\r\n".toByteArray(), 0)
            val name = Regex("name=\"([^\"]*)\"").find(part.copyOf(maxOf(split, 0)).decodeToString())?.groupValues?.get(1)
            if (name != null && split >= 0) fields[name] = part.copyOfRange(split + 4, part.size)
            at = next
        }
        val data = fields["file"]
        // Only the token's third part has to exist; nothing checks its signature or deadline,
        // which Qiniu's upload host does before storing.
        val policy = fields["token"]?.decodeToString()?.split(":")?.getOrNull(2)
        val reply = if (data == null || policy == null) {
            400 to mapOf("error" to "file or token missing")
        } else {
            // The hash is a hex SHA-1 of the bytes, not Qiniu's etag, which for small files is a
            // base64url string built from a SHA-1.
            val hash = sha1(data)
            val key = fields["key"]?.decodeToString() ?: hash
            files[key] = data
            200 to mapOf("key" to key, "hash" to hash)
        }
        return Raw(reply.first, "application/json", gson.toJson(reply.second).toByteArray(), mapOf("X-Reqid" to "standin" + ids.incrementAndGet()))
    }

    // An unknown key still gets 200 here: .apk names get a zip holding only an AndroidManifest.xml
    // entry with the key text, and other names get the fixed PNG bytes, where a real file host
    // answers 404.
    private fun file(key: String): Raw = files[key]?.let { Raw(200, "application/octet-stream", it) }
        ?: if (key.endsWith(".apk")) {
            val out = ByteArrayOutputStream()
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("AndroidManifest.xml")); it.write(key.toByteArray()); it.closeEntry() }
            Raw(200, "application/vnd.android.package-archive", out.toByteArray())
        } else {
            Raw(200, "image/png", Base64.getDecoder().decode(PNG))
        }

    private fun app(r: Req, pkg: String): Json? = apps[pkg]?.let { a ->
        a.mapValuesTo(linkedMapOf()) { (_, v) -> if (v is String && v.startsWith("/")) r.base + v else v }
    }

    private fun goodsJson(r: Req, g: Json): Json = g.filterKeys { it != "sub" }.toMutableMap().apply {
        this["publicity_map"] = g["publicity_map"].toString().split("|").joinToString("|") { if (it.startsWith("/")) r.base + it else it }
    }

    private fun userJson(u: User): Json {
        val vip = u.permanent || u.vipUntil > System.currentTimeMillis()
        return linkedMapOf("user_id" to u.id.toString(), "nickname" to u.nickname, "avatar" to u.avatar, "phone" to u.phone,
            "vip_expiry_time" to if (u.vipUntil > 0) fmt(u.vipUntil) else "", "is_vip" to if (vip) 1 else 0,
            "is_permanent_vip" to if (u.permanent) 1 else 0,
            "vipStatusMessage" to when { u.permanent -> "永久会员"; vip -> "会员到期：" + fmt(u.vipUntil); else -> "未开通会员" })
    }

    private fun payOrder(r: Req, u: User, kind: String): Json {
        val no = "SO" + ids.incrementAndGet()
        payOrders.add(linkedMapOf<String, Any?>("out_trade_no" to no, "user_id" to u.id, "kind" to kind, "paid" to false).apply { putAll(r.params) })
        val code = if (r.str("method") == "qr") "${r.base}/pay/$no"
        else "app_id=${r.str("pay_app_id")}&out_trade_no=$no&total_amount=${r.str("price")}"
        // The prepay id, merchant id and sign are made from the order number without asking any
        // payment provider, so the sign, a SHA-1 of that number, is not one WeChat Pay would take.
        return linkedMapOf("courseSkuCode" to code, "h5_url" to "", "mch_id" to "standin", "prepay_id" to "wx$no", "nonce_str" to no,
            "timestamp" to (System.currentTimeMillis() / 1000).toString(), "package_value" to "Sign=WXPay", "sign" to sha1(no))
    }

    private fun user(r: Req): User? = tokens[r.header("Authorization")]?.let { users[it] }

    private fun newUser(phone: String = "", nickname: String = "", openid: String = "") =
        User(ids.incrementAndGet(), phone, nickname, openid = openid).also { users[it.id] = it }

    private fun newToken(u: User) = sha1("${u.id}-${System.nanoTime()}").also { tokens[it] = u.id }

    private fun addPoints(u: User, n: Long, subject: String) {
        u.points += n
        u.history.add(0, linkedMapOf("id" to ids.incrementAndGet(), "fraction" to kotlin.math.abs(n), "subject" to subject,
            "type" to if (n >= 0) 1 else 2, "created_at" to now()))
    }

    private fun extendVip(u: User, days: Int) {
        u.vipUntil = maxOf(System.currentTimeMillis(), u.vipUntil) + days * 86_400_000L
    }

    private fun ok(data: Any? = null) = mapOf("code" to 20000, "message" to "success", "data" to data)

    private fun err(code: Int, message: String) = mapOf("code" to code, "message" to message)

    private fun slice(all: List<Any?>, page: Int, size: Int) = all.drop((maxOf(page, 1) - 1) * size).take(size)

    private fun page(all: List<Any?>, page: Int, size: Int) =
        ok(mapOf("list" to slice(all, page, size), "has_more" to if (all.size > maxOf(page, 1) * size) 1 else 0))

    private fun parseQuery(q: String?, into: MutableMap<String, String>) = q?.split("&")?.filter { it.isNotEmpty() }?.forEach {
        into[URLDecoder.decode(it.substringBefore("="), "UTF-8")] = URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private fun indexOf(data: ByteArray, part: ByteArray, from: Int): Int {
        for (i in from..data.size - part.size) if ((part.indices).all { data[i + it] == part[it] }) return i
        return -1
    }

    private fun now() = fmt(System.currentTimeMillis())

    private fun today() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    private fun fmt(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time))

    private fun sha1(text: String) = sha1(text.toByteArray())

    private fun sha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").digest(data).joinToString("") { "%02x".format(it) }

    companion object {
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

        @Suppress("UNCHECKED_CAST")
        private fun list(v: Any?): List<Json> = (v as? List<Json>) ?: emptyList()

        @Suppress("UNCHECKED_CAST")
        private fun map(v: Any?): Json = (v as? Json) ?: linkedMapOf()

        private fun n(v: Any?): Double = (v as? Number)?.toDouble() ?: v?.toString()?.toDoubleOrNull() ?: 0.0

        @JvmStatic
        fun main(args: Array<String>) {
            val server = Server().start(args.firstOrNull()?.toInt() ?: 8080)
            println("stand-in server at ${server.url}; start the app with -Dserver.url=${server.url}")
        }
    }
}
