// Stand-in for the app's backend (not the real server): the in-memory model and business rules
// behind StubServer, seeded from /stub/backend/seed.json.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class StubState {

    /** A business error, sent as {"code":"<code>","msg":...} with HTTP 200. */
    static final class Biz extends RuntimeException {
        final int code;

        Biz(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Duration ORDER_TTL = Duration.ofSeconds(360), CODE_TTL = Duration.ofMinutes(5),
            COOLDOWN = Duration.ofSeconds(60), TOKEN_TTL = Duration.ofDays(7), LOCK = Duration.ofMinutes(15);

    static final class User {
        long id;
        String mobile, salt, pwHash, nick = "", registerTime, eth, recommendCode, auth = "NONE";
        String cardNo = "", holder = "", cardPhone = "", certNo = "", signOrderNo = "";
        int fails;
        Instant lockedUntil = Instant.MIN;
    }

    static final class Code {
        String code;
        Instant issued;
        boolean used;
    }

    static final class Coll {
        long id;
        int type, status;
        String name, details, issuer, issuerLogo, cover, banner, contract, producter;
        double price;
        Instant created, begin, end;
        Set<String> preBuy = new HashSet<>();
        List<Work> works = new ArrayList<>();
    }

    static final class Work {
        long id;
        Coll coll;
        int rare, issueNum, stock, minted;
        double price;
        String name, content, cover, coverBase;
        List<String> images = new ArrayList<>();
    }

    static final class Order {
        String no, id, status = "0";
        User user;
        Work work;
        Instant created, paid;
    }

    static final class Item {
        String tokenId;
        int tokenNum;
        Work work;
        User owner;
        Instant sellTime;
    }

    record Trans(Item item, User from, User to, Instant time) {}

    static final class Redeem {
        Work work;
        Instant expires;
        boolean used;
    }

    final SecureRandom rnd = new SecureRandom();
    final ZoneId zone;
    final Instant start = Instant.now();
    /** How long a minted item stays "being confirmed" (txStatus "1"), as on a chain; setting stub.mintSeconds. */
    final Duration mint = Duration.ofSeconds(Long.getLong("stub.mintSeconds", 0));
    Duration offset = Duration.ZERO;
    final DateTimeFormatter minutes, seconds;
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, Instant> sessionExpiry = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<String[]> outbox = new ArrayList<>();
    final Map<Long, Coll> colls = new LinkedHashMap<>();
    final Map<Long, Work> works = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Item> items = new ArrayList<>();
    final List<Trans> history = new ArrayList<>();
    final Map<String, Redeem> redeems = new HashMap<>();
    final List<JsonObject> banners = new ArrayList<>(), versions = new ArrayList<>();
    long nextUserId = 10001, nextOrderId = 1, nextTokenId = 1;

    StubState() {
        String tz = System.getProperty("stub.tz", System.getenv("STUB_TZ"));
        zone = tz == null || tz.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(tz);
        minutes = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(zone);
        seconds = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(zone);
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StubState.class.getResourceAsStream("/stub/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("banners").forEach(b -> banners.add(b.getAsJsonObject()));
        seed.getAsJsonArray("versions").forEach(v -> versions.add(v.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("collections")) {
            JsonObject o = e.getAsJsonObject();
            Coll c = new Coll();
            c.id = o.get("id").getAsLong();
            c.type = o.get("type").getAsInt();
            c.status = o.get("status").getAsInt();
            c.name = s(o, "name");
            c.details = s(o, "details");
            c.issuer = s(o, "issuer");
            c.issuerLogo = s(o, "issuerLogo");
            c.cover = s(o, "cover");
            c.banner = s(o, "banner");
            c.contract = s(o, "contract");
            c.producter = s(o, "producter");
            c.price = o.get("price").getAsDouble();
            c.created = at(o, "createMin");
            c.begin = at(o, "beginMin");
            c.end = at(o, "endMin");
            o.getAsJsonArray("preBuy").forEach(m -> c.preBuy.add(m.getAsString()));
            for (JsonElement we : o.getAsJsonArray("works")) {
                JsonObject wo = we.getAsJsonObject();
                Work w = new Work();
                w.id = wo.get("id").getAsLong();
                w.coll = c;
                w.rare = wo.get("rare").getAsInt();
                w.issueNum = wo.get("issueNum").getAsInt();
                w.stock = wo.get("stock").getAsInt();
                w.price = wo.get("price").getAsDouble();
                w.name = s(wo, "name");
                w.content = s(wo, "content");
                w.cover = s(wo, "cover");
                w.coverBase = s(wo, "coverBase");
                wo.getAsJsonArray("images").forEach(i -> w.images.add(i.getAsString()));
                c.works.add(w);
                works.put(w.id, w);
            }
            colls.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("redeemCodes")) {
            JsonObject o = e.getAsJsonObject();
            Redeem r = new Redeem();
            r.work = works.get(o.get("workId").getAsLong());
            r.expires = at(o, "expiresMin");
            redeems.put(s(o, "code"), r);
        }
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Instant at(JsonObject o, String minutesKey) {
        return start.plus(Duration.ofMinutes(o.get(minutesKey).getAsLong()));
    }

    Instant now() {
        return Instant.now().plus(offset);
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String hash(String salt, String pw) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest((salt + pw).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String img(String base, String name) {
        return base + "_stub/img/" + name + ".png";
    }

    /** Absolute URL for a seed location that starts with "/" (a page on the stand-in itself). */
    static String abs(String base, String location) {
        return location.startsWith("/") ? base + location.substring(1) : location;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void require(boolean ok, int code, String msg) {
        if (!ok) throw new Biz(code, msg);
    }

    private static long parseLong(String v, int code) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Biz(code, "bad number: " + v);
        }
    }

    // ---- accounts and SMS ----

    User userByToken(String token) {
        Instant exp = token == null ? null : sessionExpiry.get(token);
        if (exp == null || now().isAfter(exp)) return null;
        return sessions.get(token);
    }

    String lastSms(String target) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i)[0].equals(target)) return outbox.get(i)[1];
        return null;
    }

    private void sendCode(String key, String target) {
        Code old = codes.get(key);
        require(old == null || old.used || now().isAfter(old.issued.plus(COOLDOWN)), 1006, "code sent less than 60 s ago");
        Code c = new Code();
        c.code = digits(6);
        c.issued = now();
        codes.put(key, c);
        outbox.add(new String[] {target, c.code});
        System.out.println("[stub sms] " + target + " -> " + c.code);
    }

    private void useCode(String key, String given) {
        Code c = codes.get(key);
        require(c != null && !c.used && !now().isAfter(c.issued.plus(CODE_TTL)) && c.code.equals(given), 1005, "wrong code");
        c.used = true;
    }

    void sendValidCode(String mobile, int type) {
        require(!mobile.isEmpty(), 1002, "mobile required");
        require(mobile.matches("1\\d{10}"), 1003, "bad mobile");
        require(type >= 0 && type <= 2, 2002, "bad sms type");
        if (type == 0) require(!users.containsKey(mobile), 1006, "mobile already registered");
        else require(users.containsKey(mobile), 2003, "no such user");
        sendCode(type + ":" + mobile, mobile);
    }

    void register(String mobile, String password, String code, String recommend) {
        useCode("0:" + mobile, code);
        require(!users.containsKey(mobile), 1006, "mobile already registered");
        require(!password.isEmpty(), 1002, "password required");
        require(password.length() >= 6, 1003, "password too short");
        require(recommend.isEmpty() || users.values().stream().anyMatch(u -> u.recommendCode.equals(recommend)),
                1005, "unknown recommend code");
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.salt = hex(8);
        u.pwHash = hash(u.salt, password);
        u.registerTime = seconds.format(now());
        u.eth = "0x" + hex(20);
        do u.recommendCode = hex(3).toUpperCase(); while (users.values().stream().anyMatch(o -> o.recommendCode.equals(u.recommendCode)));
        users.put(mobile, u);
    }

    Map<String, Object> login(String mobile, String password, String base) {
        User u = users.get(mobile);
        require(u != null, 2003, "no such user");
        require(!now().isBefore(u.lockedUntil), 1001, "locked");
        if (!hash(u.salt, password).equals(u.pwHash)) {
            if (++u.fails >= 5) {
                u.fails = 0;
                u.lockedUntil = now().plus(LOCK);
                throw new Biz(1001, "locked");
            }
            throw new Biz(1005, "wrong password");
        }
        u.fails = 0;
        return issue(u, base);
    }

    Map<String, Object> loginBySms(String mobile, String code, String base) {
        User u = users.get(mobile);
        require(u != null, 2003, "no such user");
        useCode("1:" + mobile, code);
        return issue(u, base);
    }

    private Map<String, Object> issue(User u, String base) {
        String token = hex(24);
        sessions.put(token, u);
        sessionExpiry.put(token, now().plus(TOKEN_TTL));
        return profile(u, token, hex(24), base);
    }

    Map<String, Object> profile(User u, String token, String refresh, String base) {
        return map("expires_in", (int) TOKEN_TTL.toSeconds(), "status", 1, "userId", u.id, "mobile", u.mobile,
                "access_token", token, "refreshToken", refresh, "nickName", u.nick, "avatar", img(base, "avatar-" + u.id),
                "registerTime", u.registerTime, "ethAddress", u.eth, "recommendCode", u.recommendCode);
    }

    void logout(String token) {
        sessions.remove(token);
        sessionExpiry.remove(token);
    }

    private void revokeAll(User u, String except) {
        sessions.entrySet().removeIf(e -> e.getValue() == u && !e.getKey().equals(except));
        sessionExpiry.keySet().retainAll(sessions.keySet());
    }

    void resetPwd(String mobile, String password, String code) {
        useCode("2:" + mobile, code);
        User u = users.get(mobile);
        require(u != null, 2003, "no such user");
        require(password.length() >= 6, 1003, "password too short");
        u.pwHash = hash(u.salt, password);
        u.fails = 0;
        u.lockedUntil = Instant.MIN;
        revokeAll(u, "");
    }

    void modifyPwd(User u, String token, String oldPwd, String password) {
        require(hash(u.salt, oldPwd).equals(u.pwHash), 1005, "wrong old password");
        require(password.length() >= 6, 1003, "password too short");
        u.pwHash = hash(u.salt, password);
        revokeAll(u, token);
    }

    void modifyNick(User u, String nick) {
        String n = nick.trim();
        require(!n.isEmpty(), 1002, "nickname required");
        require(n.length() <= 20, 1003, "nickname too long");
        u.nick = n;
    }

    private static String display(User u) {
        return u.nick.isEmpty() ? "收藏家-" + u.mobile.substring(u.mobile.length() - 4) : u.nick;
    }

    Map<String, Object> userInfo(String mobile, String base) {
        User u = users.get(mobile);
        require(u != null, 2003, "no such user");
        return map("userId", u.id, "nickName", display(u), "avatar", img(base, "avatar-" + u.id));
    }

    // ---- real-name binding ----

    Map<String, Object> authApply(User u, JsonObject b, String base) {
        String card = StubServer.str(b, "bankCardNo"), holder = StubServer.str(b, "bankUser"),
                phone = StubServer.str(b, "mobile"), cert = StubServer.str(b, "certNo");
        require(!card.isEmpty() && !holder.isEmpty() && !phone.isEmpty() && !cert.isEmpty(), 1002, "all fields required");
        require(card.matches("\\d{12,19}") && cert.matches("\\d{17}[\\dXx]") && phone.matches("\\d{11}"), 1003, "bad format");
        require(u.auth.equals("NONE"), 1006, "already " + u.auth);
        u.auth = "SIGNING";
        u.cardNo = card;
        u.holder = holder;
        u.cardPhone = phone;
        u.certNo = cert;
        u.signOrderNo = "AUTH" + System.currentTimeMillis() + digits(4);
        return map("orderNo", u.signOrderNo, "signUrl", base + "_stub/auth/sign/" + u.signOrderNo);
    }

    /** The user whose signing order this is, or null. */
    User signing(String orderNo) {
        for (User u : users.values()) if (u.auth.equals("SIGNING") && u.signOrderNo.equals(orderNo)) return u;
        return null;
    }

    Map<String, Object> authQuery(User u) {
        require(!u.auth.equals("SIGNING"), 7001, "signing in progress");
        require(u.auth.equals("BOUND"), 7002, "not bound");
        String masked = u.cardNo.substring(0, 4) + "*".repeat(u.cardNo.length() - 8) + u.cardNo.substring(u.cardNo.length() - 4);
        return map("mobilePhone", u.cardPhone, "idCard", u.certNo, "bankNo", masked, "userName", u.holder);
    }

    void authCancel(User u) {
        require(u.auth.equals("BOUND"), 7003, "not bound");
        u.auth = "NONE";
    }

    // ---- catalogue ----

    int stock(Coll c) {
        expireOrders();
        return c.works.stream().mapToInt(w -> w.stock).sum();
    }

    int saleStatus(Coll c) {
        Instant now = now();
        if (now.isBefore(c.begin)) return 0;
        return stock(c) == 0 || now.isAfter(c.end) ? 2 : 1;
    }

    List<Object> banners(String base) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : banners)
            if (b.get("status").getAsInt() == 1)
                out.add(map("id", b.get("id").getAsInt(), "title", s(b, "title"), "imgUrl", img(base, s(b, "img")),
                        "status", 1, "location", abs(base, s(b, "location"))));
        return out;
    }

    private Map<String, Object> coll(Coll c, String base) {
        String d = minutes.format(c.created);
        return map("collectionId", c.id, "coverPath", img(base, c.cover), "bannerPath", img(base, c.banner),
                "collectionDetails", c.details, "collectionType", c.type, "collectionName", c.name,
                "createTime", d, "openTime", minutes.format(c.begin), "saleBeginTime", minutes.format(c.begin),
                "saleEndTime", minutes.format(c.end), "shelveTime", d, "status", c.status, "saleStatus", saleStatus(c),
                "issuer", c.issuer, "issuerUrl", img(base, c.issuerLogo),
                "issueNum", c.works.stream().mapToInt(w -> w.issueNum).sum(), "price", c.price,
                "contractAddress", c.contract, "stockNum", stock(c));
    }

    List<Object> collList(String base, boolean presale) {
        List<Object> out = new ArrayList<>();
        for (Coll c : colls.values()) {
            if (presale ? c.begin.isAfter(now()) && c.status == 1 : c.status == 1) {
                Map<String, Object> m = coll(c, base);
                m.put("producter", c.producter);
                out.add(m);
            }
        }
        return out;
    }

    private Coll findColl(String id) {
        Coll c = colls.get(parseLong(id, 2002));
        require(c != null && c.status != 3, 2003, "no such collection");
        return c;
    }

    private int preBuy(User u, Coll c) {
        return u != null && c.preBuy.contains(u.mobile) ? 1 : 0;
    }

    Map<String, Object> collDetails(User u, String id, String base) {
        Coll c = findColl(id);
        Map<String, Object> m = coll(c, base);
        List<Object> list = new ArrayList<>();
        for (Work w : c.works) list.add(work(u, w, base));
        m.put("listWorks", list);
        m.put("preBuy", preBuy(u, c));
        return m;
    }

    Map<String, Object> work(User u, Work w, String base) {
        List<String> paths = new ArrayList<>();
        for (String i : w.images) paths.add(img(base, i));
        return map("workId", w.id, "workName", w.name, "rare", w.rare, "workContent", w.content, "workPrice", w.price,
                "issueNum", w.issueNum, "workPath", String.join(",", paths), "coverPath", img(base, w.cover),
                "stockNum", w.stock, "updateTime", minutes.format(w.coll.created), "collectionId", String.valueOf(w.coll.id),
                "preBuy", preBuy(u, w.coll));
    }

    Map<String, Object> workDetail(User u, String id, String base) {
        expireOrders();
        Work w = works.get(parseLong(id, 3001));
        require(w != null, 3002, "no such work");
        return work(u, w, base);
    }

    List<Object> collWorks(String id, String base) {
        Coll c = findColl(id);
        expireOrders();
        List<Object> out = new ArrayList<>();
        for (Work w : c.works)
            out.add(map("workId", w.id, "issueNum", w.issueNum, "workName", w.name, "coverPath", img(base, w.cover),
                    "stockNum", w.stock, "updateTime", minutes.format(w.coll.created)));
        return out;
    }

    // ---- orders and payment ----

    void expireOrders() {
        Instant now = now();
        for (Order o : orders)
            if (o.status.equals("0") && now.isAfter(o.created.plus(ORDER_TTL))) {
                o.status = "4";
                o.work.stock++;
            }
    }

    Map<String, Object> createOrder(User u, String collectionId, String workId) {
        require(u.auth.equals("BOUND"), 6005, "bind a card first");
        Coll c = findColl(collectionId);
        Instant now = now();
        require(c.status == 1 && !now.isAfter(c.end), 4001, "not on sale");
        require(!now.isBefore(c.begin) || preBuy(u, c) == 1, 4001, "not on sale yet");
        expireOrders();
        Work w;
        if (!workId.isEmpty() && !workId.equals("null")) {
            w = works.get(parseLong(workId, 2002));
            require(w != null, 3002, "no such work");
            require(w.coll == c, 2002, "work is not in this collection");
        } else if (c.type == 0) {
            List<Work> left = c.works.stream().filter(x -> x.stock > 0).toList();
            require(!left.isEmpty(), 2001, "sold out");
            w = left.get(rnd.nextInt(left.size()));
        } else {
            require(c.type == 1, 2002, "choose a work");
            w = c.works.get(0);
        }
        require(w.stock > 0, 2001, "sold out");
        require(orders.stream().noneMatch(o -> o.user == u && o.work.coll == c && o.status.equals("0")), 6004,
                "an unpaid order exists");
        w.stock--;
        Order o = new Order();
        o.id = String.valueOf(nextOrderId++);
        o.no = "NO" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(zone).format(now) + digits(6);
        o.user = u;
        o.work = w;
        o.created = now;
        orders.add(o);
        sendCode("order:" + o.no, o.no); // the pay code goes out with the order, as sendPaySms sends it
        String amt = String.format(Locale.ROOT, "%.2f", w.price);
        return map("orderId", o.id, "orderNo", o.no, "userId", String.valueOf(u.id), "userName", display(u),
                "workId", String.valueOf(w.id), "collectionId", String.valueOf(c.id), "orderAmt", amt, "disAmt", "0.00",
                "factAmt", amt, "orderParam", "", "collectionType", String.valueOf(c.type));
    }

    private Order payable(User u, String orderNo, boolean confirming) {
        expireOrders();
        Order o = orders.stream().filter(x -> x.user == u && x.no.equals(orderNo)).findFirst().orElse(null);
        require(o != null, 6001, "no such order");
        require(!o.status.equals("4"), confirming ? 6006 : 6002, "order expired");
        require(o.status.equals("0"), 6003, "order already paid");
        require(u.auth.equals("BOUND"), 6005, "bind a card first");
        return o;
    }

    void sendPaySms(User u, String orderNo) {
        payable(u, orderNo, false);
        sendCode("order:" + orderNo, orderNo);
    }

    void confirmPay(User u, String orderNo, String code) {
        Order o = payable(u, orderNo, true);
        useCode("order:" + orderNo, code);
        o.status = "2";
        o.paid = now();
        mint(u, o.work);
    }

    private void mint(User u, Work w) {
        Item i = new Item();
        i.tokenId = String.valueOf(nextTokenId++);
        i.tokenNum = ++w.minted;
        i.work = w;
        i.owner = u;
        i.sellTime = now();
        items.add(i);
    }

    List<Object> orderList(User u, String status, String base) {
        expireOrders();
        List<Object> out = new ArrayList<>();
        for (int k = orders.size() - 1; k >= 0; k--) {
            Order o = orders.get(k);
            if (o.user != u || !(status.isEmpty() || status.equals(o.status))) continue;
            Work w = o.work;
            out.add(map("userId", u.id, "workId", w.id, "issueNum", w.issueNum, "workNum", 1, "collectionId", w.coll.id,
                    "orderAmt", w.price, "workPrice", w.price, "orderId", o.id, "orderNo", o.no, "status", o.status,
                    "channel", o.paid == null ? "" : "hfbExpress", "orderParam", "",
                    "payTime", o.paid == null ? "" : seconds.format(o.paid), "createTime", seconds.format(o.created),
                    "productName", w.coll.name, "productNumber", "1", "ethAddress", u.eth, "factAmt", w.price,
                    "workName", w.name, "coverPath", img(base, w.cover), "price", w.price));
        }
        return out;
    }

    private String rareStr(Work w) {
        return String.valueOf(w.rare);
    }

    private String coverBase(Work w, String base) {
        return w.coverBase.isEmpty() ? "" : img(base, w.coverBase);
    }

    List<Object> workList(User u, String base) {
        List<Object> out = new ArrayList<>();
        for (Item i : items) {
            if (i.owner != u) continue;
            Work w = i.work;
            out.add(map("workId", w.id, "txStatus", txStatus(i), "userId", u.id, "workName", w.name, "tokenId", i.tokenId,
                    "coverPath", img(base, w.cover), "issuer", w.coll.issuer, "issuerUrl", img(base, w.coll.issuerLogo),
                    "rare", rareStr(w), "contractAddr", w.coll.contract, "workPrice", String.format(Locale.ROOT, "%.2f", w.price),
                    "sellTime", seconds.format(i.sellTime), "tokenNum", String.valueOf(i.tokenNum),
                    "workType", w.coverBase.isEmpty() ? 0 : 1, "coverBase", coverBase(w, base)));
        }
        return out;
    }

    private String txStatus(Item i) {
        return now().isBefore(i.sellTime.plus(mint)) ? "1" : "2";
    }

    // ---- transfers and redeem codes ----

    void transfer(User u, long workId, String mobile, String tokenId) {
        Item i = items.stream().filter(x -> x.owner == u && x.tokenId.equals(tokenId) && x.work.id == workId)
                .findFirst().orElse(null);
        require(i != null, 3002, "not your item");
        require(txStatus(i).equals("2"), 4001, "not confirmed yet");
        User to = users.get(mobile);
        require(to != null, 2003, "no such user");
        require(to != u, 2002, "cannot transfer to yourself");
        i.owner = to;
        history.add(new Trans(i, u, to, now()));
    }

    List<Object> history(User u, boolean sent, String base) {
        List<Object> out = new ArrayList<>();
        for (int k = history.size() - 1; k >= 0; k--) {
            Trans t = history.get(k);
            if ((sent ? t.from() : t.to()) != u) continue;
            Work w = t.item().work;
            out.add(map("workId", w.id, "transType", sent ? "1" : "2", "transNum", 1, "transTime", seconds.format(t.time()),
                    "tokenId", t.item().tokenId, "rare", rareStr(w), "nickName", display(sent ? t.to() : t.from()),
                    "workName", w.name, "coverPath", img(base, w.cover), "tokenNum", String.valueOf(t.item().tokenNum),
                    "workType", w.coverBase.isEmpty() ? 0 : 1, "coverBase", coverBase(w, base)));
        }
        return out;
    }

    void exchange(User u, String code) {
        Redeem r = redeems.get(code.trim());
        require(r != null, 5001, "no such code");
        require(!now().isAfter(r.expires), 5002, "code expired");
        require(!r.used, 5003, "code already used");
        expireOrders();
        require(r.work.stock > 0, 2001, "sold out");
        r.work.stock--;
        r.used = true;
        mint(u, r.work);
    }

    // ---- versions ----

    Map<String, Object> newVersion(int os, int installed, String base) {
        JsonObject newest = null;
        boolean must = false;
        for (JsonObject v : versions) {
            if (os != 1 || v.get("versioncode").getAsInt() <= installed) continue;
            must |= v.get("mustUpdate").getAsBoolean();
            if (newest == null || v.get("versioncode").getAsInt() > newest.get("versioncode").getAsInt()) newest = v;
        }
        require(newest != null, 9000, "already the latest version");
        return map("rowid", newest.get("rowid").getAsInt(), "versioncode", newest.get("versioncode").getAsInt(),
                "description", s(newest, "description"), "downloadurl", abs(base, s(newest, "url")), "mustUpdate", must);
    }

    Map<String, Object> lastVersion(String base) {
        JsonObject v = versions.stream().max((a, b) -> a.get("versioncode").getAsInt() - b.get("versioncode").getAsInt()).get();
        return map("update", true, "forceUpdate", v.get("mustUpdate").getAsBoolean(), "version", s(v, "name"),
                "update_log", s(v, "description"), "update_url", abs(base, s(v, "url")), "file_size", v.get("size").getAsLong(),
                "release_date", at(v, "releasedMin").toEpochMilli());
    }
}
