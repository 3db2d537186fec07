/*
 * Every request goes through handle, which, under the server's lock, counts the path and keeps its
 * decoded query parameters. It answers HTTP 500 for a path set as failing; otherwise answer picks
 * the reply, and any IOException or RuntimeException it throws also becomes a 500 carrying the
 * error text. answer serves the fixed pages, the pictures, the update package and mote/download
 * before asking for a user, then finds the user by the sid cookie and answers 404 for an unknown
 * path. Replies are JSON objects built from name, value pairs, with most numbers sent as strings.
 * Headers and body are written outside the lock, and a reply with an empty body is sent with no
 * body at all.
 */
package gameserver;

import android.app.ActivityThread;
import android.content.Context;

import com.solmelia.grils.chuangsi.brivovia.R;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's server (not part of the app; used by the tests and the start command).
 * An HTTP server on 127.0.0.1 that answers each call the app makes from in-memory state that the
 * calls change: users by phoneid and session cookie, hearts (xin) and keys (yaoshi), models and
 * which are unlocked, levels and their intimacy, sign-in days, timed rewards, shop items, orders,
 * feedback and the update check. It also serves placeholder pictures, pages, an update package and
 * each model's encrypted data archive.
 *
 * start() points ApiUrls at it through the system properties brivovia.apiBase, brivovia.hostBase
 * and brivovia.siteBase, so it must run before ApiUrls loads. The other public methods set up and
 * read the state for tests. They act on the current user (the one of the latest request that named
 * a user by phoneid or cookie); before any user registers, on the starting values that the next
 * new user copies. A call without a known cookie counts as the current user's; with no user at all
 * it is answered status "2". A "path" below is the URL path without its leading slash, for example
 * "exam/userinfo" or "mote/download".
 */
public final class GameServer {

    /** The user the server knows by a phoneid and a session cookie. */
    static final class User {
        final String id;
        final String phoneId;
        final String session;
        int xin;
        int yaoshi;
        final Set<String> unlocked = new HashSet<String>();
        /** Intimacy per level, keyed by model id + "/" + guanka_id. */
        final Map<String, Integer> intimacy = new HashMap<String, Integer>();
        int signedDays;
        boolean signedToday;
        boolean sharedToday;
        final Set<String> rewardsTaken = new HashSet<String>();

        User(String id, String phoneId, String session) {
            this.id = id;
            this.phoneId = phoneId;
            this.session = session;
        }
    }

    static final class Model {
        String id, title, shangpinId, version;
        boolean free;
        /** The marker file that picks the dress-up screen ("isyuzi.txt", "isnv.txt"), or null. */
        String dressFlag;
        final List<Level> levels = new ArrayList<Level>();
    }

    static final class Level {
        String id, guankaId, name, type, leixing, video;
        int keys, need, nandu;
    }

    /** A shop item that credits hearts or keys. */
    static final class Product {
        String id, title, content, price, sid;
        int xin, yaoshi;
    }

    static final class Reward {
        String id, title, text;
        int xin;
    }

    private static final String SESSION_COOKIE = "sid";
    /** Hearts given on each of the seven sign-in days. */
    private static final int[] SIGN_HEARTS = {1, 1, 2, 2, 3, 3, 5};
    /** The cached name of the share picture (AppUtils.showShareDialog), served as the ad picture. */
    private static final String SHARE_PICTURE = "1b0c567b5a3825c21411dee6e32352a0.jpg";

    private static GameServer instance;

    private final HttpServer server;
    private final String base;

    private final Map<String, User> usersByPhone = new LinkedHashMap<String, User>();
    private final Map<String, User> usersBySession = new HashMap<String, User>();
    /** The user of the latest request that named one; also the target of the setup methods. */
    private User current;
    /** Holds the starting values that a newly registered user copies. */
    private User starting;
    private final Map<String, Model> models = new LinkedHashMap<String, Model>();
    private final Map<String, Product> products = new LinkedHashMap<String, Product>();
    private final Map<String, Reward> rewards = new LinkedHashMap<String, Reward>();
    private final Set<String> paidOrders = new HashSet<String>();
    private final List<String[]> feedback = new ArrayList<String[]>();
    private final Map<String, byte[]> archives = new HashMap<String, byte[]>();
    private final Map<String, Integer> counts = new HashMap<String, Integer>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<String, Map<String, String>>();
    private final Set<String> failing = new HashSet<String>();
    private int updateSafe, updateVersion;
    private String updateUrl, adPicture;
    private int nextUserId;

    /**
     * Starts the server once per class loader and points ApiUrls at it. Must run before ApiUrls
     * loads; throws IllegalStateException if ApiUrls already holds other addresses.
     */
    public static synchronized GameServer start() {
        if (instance == null) {
            if (System.getProperty("java.awt.headless") == null) {
                System.setProperty("java.awt.headless", "true");
            }
            try {
                instance = new GameServer();
            } catch (IOException e) {
                throw new IllegalStateException("the game's server stand-in could not start", e);
            }
            System.setProperty("brivovia.apiBase", instance.base);
            System.setProperty("brivovia.hostBase", instance.base.substring(0, instance.base.length() - 1));
            System.setProperty("brivovia.siteBase", instance.base + "site/");
        }
        if (!ApiUrls.userInfoUrl.startsWith(instance.base)) {
            throw new IllegalStateException("ApiUrls loaded before GameServer.start(): " + ApiUrls.userInfoUrl);
        }
        return instance;
    }

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "game-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
    }

    // ---------------------------------------------------------------- setup and reading, for tests

    /** "http://127.0.0.1:<port>/", the value of brivovia.apiBase. */
    public String baseUrl() {
        return base;
    }

    /**
     * Back to the starting state: no users, three models (1 free with isnv.txt, 2 locked with
     * isyuzi.txt, 3 locked without marker), four levels each (types 1-4), four shop items, three
     * timed rewards, no update, the default ad picture, no failing paths, no counts.
     */
    public synchronized void reset() {
        usersByPhone.clear();
        usersBySession.clear();
        current = null;
        starting = new User("0", "", "");
        starting.xin = 5;
        starting.yaoshi = 3;
        nextUserId = 1001;
        models.clear();
        addModel("1", "Model one", "101", true, "isnv.txt");
        addModel("2", "Model two", "102", false, "isyuzi.txt");
        addModel("3", "Model three", "103", false, null);
        products.clear();
        addProduct("1", "10 hearts", "1", 10, 0);
        addProduct("2", "30 hearts", "2", 30, 0);
        addProduct("3", "5 keys", "3", 0, 5);
        addProduct("4", "15 keys", "4", 0, 15);
        rewards.clear();
        addReward("1", "Morning reward", 1);
        addReward("2", "Noon reward", 2);
        addReward("3", "Evening reward", 3);
        paidOrders.clear();
        feedback.clear();
        archives.clear();
        counts.clear();
        lastParams.clear();
        failing.clear();
        updateSafe = 0;
        updateVersion = 1;
        updateUrl = base + "apk/update.apk";
        adPicture = base + "img/" + SHARE_PICTURE;
    }

    /** The registered user's id (the "id" of exam/userinfo), or null before any registration. */
    public synchronized String currentUserId() {
        return current == null ? null : current.id;
    }

    /** Hearts of the current user, or the starting hearts of the next new user if none yet. */
    public synchronized int hearts() {
        return target().xin;
    }

    public synchronized void setHearts(int xin) {
        target().xin = xin;
    }

    /** Keys of the current user, or the starting keys of the next new user if none yet. */
    public synchronized int keys() {
        return target().yaoshi;
    }

    public synchronized void setKeys(int yaoshi) {
        target().yaoshi = yaoshi;
    }

    /** For the current user (or the next new one): whether the model is unlocked. */
    public synchronized boolean isModelUnlocked(String moteId) {
        return target().unlocked.contains(moteId);
    }

    /** The model ids, in list order. */
    public synchronized List<String> modelIds() {
        return new ArrayList<String>(models.keySet());
    }

    /** The current (or next new) user's intimacy on a level (now_qinmidu). */
    public synchronized int intimacy(String moteId, String guankaId) {
        return intimacyOf(target(), moteId, guankaId);
    }

    public synchronized void setIntimacy(String moteId, String guankaId, int qinmidu) {
        target().intimacy.put(moteId + "/" + guankaId, qinmidu);
    }

    public synchronized int signedDays() {
        return target().signedDays;
    }

    /** The update answer: safe 1 offers, 2 forces, 3 asks to exit; url null keeps the served package. */
    public synchronized void setUpdate(int safe, int version, String url) {
        updateSafe = safe;
        updateVersion = version;
        updateUrl = url == null ? base + "apk/update.apk" : url;
    }

    /** The ad picture's address that exam/guanggao answers ("" for none). */
    public synchronized void setAdPicture(String url) {
        adPicture = url;
    }

    /** Makes every call to path answer HTTP 500 (true) or answer normally again (false). */
    public synchronized void setFailing(String path, boolean fail) {
        if (fail) {
            failing.add(path);
        } else {
            failing.remove(path);
        }
    }

    /** How many requests reached path. */
    public synchronized int requestCount(String path) {
        Integer count = counts.get(path);
        return count == null ? 0 : count;
    }

    /** The query parameters of the latest request to path, or null if none came. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** Each feedback received, as {content, lianxi}. */
    public synchronized List<String[]> feedback() {
        return new ArrayList<String[]>(feedback);
    }

    // ---------------------------------------------------------------- the archive password

    /**
     * The password the app opens a model's archive with: AppState.cacheKey as
     * AppUtils.loadUserState builds it (upper-case MD5 of R.string.key, trimmed, then
     * AppState.gameName), followed by the model id, as AppUtils.extractDataZip joins them.
     */
    static String archivePassword(String moteId) {
        Context app = ActivityThread.currentApplication();
        return AppUtils.md5(app.getString(R.string.key)).toUpperCase().trim() + AppState.gameName + moteId;
    }

    // ---------------------------------------------------------------- state helpers

    private void addModel(String id, String title, String shangpinId, boolean free, String dressFlag) {
        Model model = new Model();
        model.id = id;
        model.title = title;
        model.shangpinId = shangpinId;
        model.version = "1";
        model.free = free;
        model.dressFlag = dressFlag;
        // One level of each game type; leixing 1 rewards with Dance (clip "re<n>"), 2 with a
        // dress-up screen (clips "fu<n>...").
        addLevel(model, 1, "1", "1", "re1", 0, 3, 20);
        addLevel(model, 2, "2", "2", "fu1", 1, 3, 30);
        addLevel(model, 3, "3", "1", "re2", 2, 4, 40);
        addLevel(model, 4, "4", "2", "fu2", 3, 5, 50);
        models.put(id, model);
        if (free) {
            starting.unlocked.add(id);
        }
    }

    private static void addLevel(Model model, int n, String type, String leixing, String video, int keys,
            int need, int nandu) {
        Level level = new Level();
        level.id = model.id + n;
        level.guankaId = String.valueOf(Integer.parseInt(model.id) * 100 + n);
        level.name = "Level " + n;
        level.type = type;
        level.leixing = leixing;
        level.video = video;
        level.keys = keys;
        level.need = need;
        level.nandu = nandu;
        model.levels.add(level);
    }

    private void addProduct(String id, String title, String sid, int xin, int yaoshi) {
        Product product = new Product();
        product.id = id;
        product.title = title;
        product.content = "Adds " + title + ".";
        product.price = "coins" + id;
        product.sid = sid;
        product.xin = xin;
        product.yaoshi = yaoshi;
        products.put(id, product);
    }

    private void addReward(String id, String title, int xin) {
        Reward reward = new Reward();
        reward.id = id;
        reward.title = title;
        reward.text = "Gives " + xin + " hearts once a day.";
        reward.xin = xin;
        rewards.put(id, reward);
    }

    private User target() {
        return current != null ? current : starting;
    }

    private Model model(String moteId) {
        Model model = models.get(moteId);
        if (model == null) {
            throw new IllegalArgumentException("no model " + moteId);
        }
        return model;
    }

    private Level level(String moteId, String guankaId) {
        for (Level level : model(moteId).levels) {
            if (level.guankaId.equals(guankaId)) {
                return level;
            }
        }
        throw new IllegalArgumentException("no level " + guankaId + " of model " + moteId);
    }

    private Level findLevel(String moteId, String guankaId) {
        Model model = models.get(moteId);
        if (model != null) {
            for (Level level : model.levels) {
                if (level.guankaId.equals(guankaId)) {
                    return level;
                }
            }
        }
        return null;
    }

    private static int intimacyOf(User user, String moteId, String guankaId) {
        Integer now = user.intimacy.get(moteId + "/" + guankaId);
        return now == null ? 0 : now;
    }

    private User newUser(String phoneId) {
        User user = new User(String.valueOf(nextUserId++), phoneId, UUID.randomUUID().toString().replace("-", ""));
        user.xin = starting.xin;
        user.yaoshi = starting.yaoshi;
        user.unlocked.addAll(starting.unlocked);
        user.intimacy.putAll(starting.intimacy);
        user.signedDays = starting.signedDays;
        usersByPhone.put(phoneId, user);
        usersBySession.put(user.session, user);
        return user;
    }

    /** The user named by the session cookie, else the current user; null before any registration. */
    private User user(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && usersBySession.containsKey(pair[1])) {
                    current = usersBySession.get(pair[1]);
                    return current;
                }
            }
        }
        return current;
    }

    // ---------------------------------------------------------------- HTTP

    /** One answer: status code, content type, body and extra headers. */
    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            Reply reply;
            synchronized (this) {
                Integer count = counts.get(path);
                counts.put(path, count == null ? 1 : count + 1);
                lastParams.put(path, params);
                if (failing.contains(path)) {
                    reply = text(500, "server error");
                } else {
                    try {
                        reply = answer(path, params, exchange);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        reply = text(500, e.toString());
                    }
                }
            }
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (query != null && !query.isEmpty()) {
            for (String part : query.split("&")) {
                String[] pair = part.split("=", 2);
                params.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length == 2 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private Reply answer(String path, Map<String, String> params, HttpExchange exchange) throws IOException {
        switch (path) {
        case "exam/userinfo":
            return userInfo(params);
        case "exam/guanggao":
            return json(object("status", "1", "info", adPicture));
        case "exam/gengxin":
            return json(object("status", "1", "info", object("safe", updateSafe, "url", updateUrl, "version", updateVersion)));
        case "apk/update.apk":
            return new Reply(200, "application/vnd.android.package-archive", Placeholders.apk(updateVersion));
        case "site/activity/1":
            return new Reply(200, "text/html; charset=utf-8", Placeholders.page("News and activities", "No activities at the moment."));
        case "site/aboutgame/1":
            return new Reply(200, "text/html; charset=utf-8", Placeholders.page("About the game", "How to play the game."));
        case "site/aboutus/1":
            return new Reply(200, "text/html; charset=utf-8", Placeholders.page("About us", "Who makes the game."));
        case "mote/download":
            return download(params.get("mote_id"), exchange);
        default:
            break;
        }
        if (path.startsWith("img/")) {
            return picture(path.substring(4));
        }
        User user = user(exchange);
        if (user == null) {
            return json(object("status", "2", "info", "please log in"));
        }
        switch (path) {
        case "mote/listv3":
            return modelList(user);
        case "mote/moteinfo":
            return levelList(user, params.get("mote_id"));
        case "mote/openview":
            return openLevel(user, params.get("mote_id"), params.get("guanka_id"));
        case "mote/userwin":
            return round(user, params.get("mote_id"), params.get("guanka"), true);
        case "mote/userlose":
            return round(user, params.get("mote_id"), params.get("guanka"), false);
        case "exam/flushuser":
            return json(object("status", "1", "xin", str(user.xin), "yaoshi", str(user.yaoshi)));
        case "qiandao/list":
            return signList(user);
        case "qiandao/sign":
            return sign(user);
        case "qiandao/share":
            return share(user);
        case "exam/timesignget":
            return rewardList(user, params.get("shiqu"));
        case "exam/timesignset":
            return takeReward(user, params.get("id"), params.get("shiqu"));
        case "exam/shangpin":
            return shopList();
        case "androidpay/u9pay":
            return order(user, params.get("shangpin_id"), params.get("str"));
        case "exam/fankui":
            return feedback(params.get("content"), params.get("lianxi"));
        default:
            return text(404, "not found");
        }
    }

    private Reply userInfo(Map<String, String> params) {
        String phoneId = params.get("phoneid");
        if (phoneId == null || phoneId.isEmpty()) {
            return json(object("status", "2", "info", "missing phoneid"));
        }
        User user = usersByPhone.get(phoneId);
        if (user == null) {
            user = newUser(phoneId);
        }
        current = user;
        Reply reply = json(object("status", "1", "xin", str(user.xin), "yaoshi", str(user.yaoshi), "id", user.id));
        reply.headers.put("Set-Cookie", SESSION_COOKIE + "=" + user.session + "; Path=/");
        return reply;
    }

    private Reply modelList(User user) {
        JSONArray list = new JSONArray();
        for (Model model : models.values()) {
            list.put(object("id", model.id, "title", model.title,
                    "list_pic", base + "img/list-" + model.id + ".png",
                    "index_pic", base + "img/index-" + model.id + ".png",
                    "fm_pic", base + "img/fm-" + model.id + ".png",
                    "version", model.version, "shangpin_id", model.shangpinId,
                    "lock", user.unlocked.contains(model.id) ? "1" : "0"));
        }
        return json(object("status", "1", "info", list));
    }

    private Reply levelList(User user, String moteId) {
        Model model = models.get(moteId);
        if (model == null) {
            return json(object("status", "2", "info", "no such model"));
        }
        if (!user.unlocked.contains(moteId)) {
            return json(object("status", "2", "info", "model locked"));
        }
        JSONArray list = new JSONArray();
        for (Level level : model.levels) {
            list.put(object("id", level.id, "guanka_id", level.guankaId, "guanka_name", level.name,
                    "pic", base + "img/level-" + level.guankaId + ".png",
                    "now_qinmidu", str(intimacyOf(user, moteId, level.guankaId)), "need_qinmidu", str(level.need),
                    "yaoshi", str(level.keys), "type", level.type, "video", level.video,
                    "leixing", level.leixing, "nandu", str(level.nandu)));
        }
        return json(object("status", "1", "info", list));
    }

    /** Opens a level's reward with keys: takes the keys and fills the level's intimacy. */
    private Reply openLevel(User user, String moteId, String guankaId) {
        Level level = findLevel(moteId, guankaId);
        if (level == null) {
            return json(object("status", "2", "info", "no such level"));
        }
        if (intimacyOf(user, moteId, guankaId) < level.need) {
            if (user.yaoshi < level.keys) {
                return json(object("status", "2", "info", "not enough keys"));
            }
            user.yaoshi -= level.keys;
            user.intimacy.put(moteId + "/" + guankaId, level.need);
        }
        return json(object("status", "1", "user", object("yaoshi", str(user.yaoshi), "xin", str(user.xin))));
    }

    /** A round costs one heart; a won round adds one intimacy, up to what the level needs. */
    private Reply round(User user, String moteId, String guankaId, boolean won) {
        Level level = findLevel(moteId, guankaId);
        if (level == null) {
            return json(object("status", "2", "info", "no such level"));
        }
        if (user.xin <= 0) {
            return json(object("status", "2", "info", "no hearts left", "xin", "0"));
        }
        user.xin--;
        if (!won) {
            return json(object("status", "1", "xin", str(user.xin)));
        }
        int now = Math.min(intimacyOf(user, moteId, guankaId) + 1, level.need);
        user.intimacy.put(moteId + "/" + guankaId, now);
        return json(object("status", "1", "xin", str(user.xin), "qinmidu", str(now)));
    }

    private Reply signList(User user) {
        JSONArray list = new JSONArray();
        for (int day = 1; day <= SIGN_HEARTS.length; day++) {
            list.put(object("title", "Day " + day + ": " + SIGN_HEARTS[day - 1] + " hearts",
                    "pic", base + "img/sign-" + day + ".png"));
        }
        String sign = user.signedToday ? "Signed in today." : "Sign in today for a reward.";
        return json(object("status", "1", "sign", sign, "yiqian", str(user.signedDays), "list", list));
    }

    /** One sign-in a day; day 8 starts the week again at day 1. */
    private Reply sign(User user) {
        if (user.signedToday) {
            return json(object("status", "2", "info", "already signed in today"));
        }
        user.signedDays = user.signedDays >= SIGN_HEARTS.length ? 1 : user.signedDays + 1;
        user.signedToday = true;
        int hearts = SIGN_HEARTS[user.signedDays - 1];
        user.xin += hearts;
        return json(object("status", "1", "info", "You got " + hearts + " hearts."));
    }

    /** One key for the first share of the day. */
    private Reply share(User user) {
        if (user.sharedToday) {
            return json(object("status", "2", "info", "already shared today"));
        }
        user.sharedToday = true;
        user.yaoshi++;
        return json(object("status", "1", "info", object("xin", str(user.xin), "yaoshi", str(user.yaoshi))));
    }

    private Reply rewardList(User user, String timeZone) {
        if (timeZone == null || timeZone.isEmpty()) {
            return json(object("status", "2", "info", "missing time zone"));
        }
        JSONArray list = new JSONArray();
        int order = 1;
        for (Reward reward : rewards.values()) {
            list.put(object("title", reward.title, "miaoshu", reward.text,
                    "pic", base + "img/reward-" + reward.id + ".png",
                    "status", user.rewardsTaken.contains(reward.id) ? "0" : "1",
                    "ord", str(order++), "id", reward.id, "but_url", "/exam/timesignset?id=" + reward.id));
        }
        return json(object("status", "1", "info", list));
    }

    private Reply takeReward(User user, String id, String timeZone) {
        Reward reward = rewards.get(id);
        if (reward == null || timeZone == null || timeZone.isEmpty()) {
            return json(object("status", "2", "info", "no such reward"));
        }
        if (!user.rewardsTaken.add(id)) {
            return json(object("status", "3"));
        }
        user.xin += reward.xin;
        return json(object("status", "1", "info", "You got " + reward.xin + " hearts."));
    }

    private Reply shopList() {
        JSONArray list = new JSONArray();
        for (Product product : products.values()) {
            list.put(object("id", product.id, "title", product.title, "content", product.content,
                    "pic", base + "img/shop-" + product.id + ".png", "price", product.price, "sid", product.sid));
        }
        return json(object("status", "1", "info", list));
    }

    /**
     * Confirms a payment: str is the payment SDK's answer in Base64 (MIME lines) with ten letters
     * put in after character 50. A paid order (ORDER_STATUS "00") unlocks the model whose
     * shangpin_id it names and answers the model id, or credits the shop item's hearts or keys.
     * Each ORDER_ID is credited once; "order error" means not paid yet.
     */
    private Reply order(User user, String productId, String str) {
        JSONObject payment = decodeOrder(str);
        if (payment == null) {
            return json(object("status", "2", "info", "bad order data"));
        }
        if (!"00".equals(payment.optString("ORDER_STATUS"))) {
            return json(object("status", "2", "info", "order error"));
        }
        Model unlocks = null;
        for (Model model : models.values()) {
            if (model.shangpinId.equals(productId)) {
                unlocks = model;
            }
        }
        Product product = products.get(productId);
        if (unlocks == null && product == null) {
            return json(object("status", "2", "info", "no such product"));
        }
        boolean firstTime = paidOrders.add(payment.optString("ORDER_ID", str));
        String info;
        if (unlocks != null) {
            user.unlocked.add(unlocks.id);
            info = unlocks.id;
        } else {
            if (firstTime) {
                user.xin += product.xin;
                user.yaoshi += product.yaoshi;
            }
            info = "You got " + product.title + ".";
        }
        return json(object("status", "1", "info", info, "user", object("yaoshi", str(user.yaoshi), "xin", str(user.xin))));
    }

    private static JSONObject decodeOrder(String str) {
        if (str == null || str.length() < 60) {
            return null;
        }
        try {
            byte[] decoded = Base64.getMimeDecoder().decode(str.substring(0, 50) + str.substring(60));
            return new JSONObject(new String(decoded, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private Reply feedback(String content, String contact) {
        if (content == null || content.trim().isEmpty()) {
            return json(object("status", 2, "info", "empty feedback"));
        }
        feedback.add(new String[] {content, contact});
        return json(object("status", 1));
    }

    private Reply picture(String name) throws IOException {
        if (name.endsWith(".png")) {
            return new Reply(200, "image/png", Placeholders.picture(name, "png"));
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return new Reply(200, "image/jpeg", Placeholders.picture(name, "jpg"));
        }
        return text(404, "not found");
    }

    /**
     * A model's data archive, for the user of the cookie sent (or the current one) if that user
     * has the model unlocked. Honours "Range: bytes=N-" with 206.
     */
    private Reply download(String moteId, HttpExchange exchange) throws IOException {
        Model model = models.get(moteId);
        if (model == null) {
            return text(404, "no such model");
        }
        User user = user(exchange);
        if (user == null ? !model.free : !user.unlocked.contains(moteId)) {
            return text(403, "model locked");
        }
        byte[] archive = archives.get(moteId);
        if (archive == null) {
            archive = Placeholders.archive(archiveEntries(model), archivePassword(moteId));
            archives.put(moteId, archive);
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (matcher == null || !matcher.matches()) {
            Reply reply = new Reply(200, "application/zip", archive);
            reply.headers.put("Accept-Ranges", "bytes");
            return reply;
        }
        long first = Long.parseLong(matcher.group(1));
        long last = matcher.group(2).isEmpty() ? archive.length - 1 : Math.min(Long.parseLong(matcher.group(2)), archive.length - 1);
        if (first >= archive.length || first > last) {
            Reply reply = new Reply(416, "text/plain", new byte[0]);
            reply.headers.put("Content-Range", "bytes */" + archive.length);
            return reply;
        }
        byte[] part = new byte[(int) (last - first + 1)];
        System.arraycopy(archive, (int) first, part, 0, part.length);
        Reply reply = new Reply(206, "application/zip", part);
        reply.headers.put("Accept-Ranges", "bytes");
        reply.headers.put("Content-Range", "bytes " + first + "-" + last + "/" + archive.length);
        return reply;
    }

    /** The clips, pictures and marker files the screens play or look for. */
    private static Map<String, byte[]> archiveEntries(Model model) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        entries.put("isdata.txt", "data".getBytes(StandardCharsets.UTF_8));
        if (model.dressFlag != null) {
            entries.put(model.dressFlag, "flag".getBytes(StandardCharsets.UTF_8));
        }
        List<String> clips = new ArrayList<String>();
        Collections.addAll(clips, "shouye-kaichang", "shouye-kong",
                "jiao-kaichang", "jiao0", "jiao1", "jiao2",
                "shui0", "shui1", "shui2", "shui3",
                "jian-kaichang", "jian0", "shai-kaichang", "shai0", "shai1", "shai2",
                "cai-kaichang", "cai0", "qiang0", "qiang-zuo1", "qiang-zuo2", "qiang-you1", "qiang-you2",
                "re-kaichang", "re0", "fu-kaichang", "fu0");
        for (String hand : new String[] {"bu", "jian", "shi"}) {
            for (int i = 1; i <= 3; i++) {
                clips.add("jian-" + hand + i);
            }
        }
        for (String colour : new String[] {"hong", "huang", "lv"}) {
            for (int i = 1; i <= 2; i++) {
                clips.add("cai-" + colour + i);
            }
        }
        for (Level level : model.levels) {
            if (level.leixing.equals("1")) {
                clips.add(level.video);
            } else {
                for (String part : new String[] {"0", "+xiu0", "+huanzhuang", "+zouxiu", "+tou", "+xiong", "+tui",
                        "+jiao", "+pigu", "+youbi", "+zuobi", "+dang", "+youtui", "+zuotui"}) {
                    clips.add(level.video + part);
                }
            }
        }
        for (String clip : clips) {
            entries.put(clip + ".mp4", Placeholders.clip(clip + ".mp4"));
        }
        for (String picture : new String[] {"hong.png", "huang.png", "lv.png", "putao.png", "caomei.png", "liulian.png"}) {
            entries.put(picture, Placeholders.picture(model.id + picture, "png"));
        }
        return entries;
    }

    // ---------------------------------------------------------------- answers

    private static String str(int value) {
        return String.valueOf(value);
    }

    /** A JSON object of the given name, value pairs. */
    private static JSONObject object(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static Reply json(JSONObject object) {
        return new Reply(200, "application/json; charset=utf-8", object.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int code, String text) {
        return new Reply(code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
