package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the passport server (passport base: SMS codes, register, login, third-party login,
 * password retrieval, profile) with the SMS gateway's stand-in: each code is made up here and
 * printed to the log. Also the dc base's older user calls (form login, mobile check, daily sign).
 */
class PassportApi extends Api {
    private final Random random = new Random();

    PassportApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        on("POST", "passport", "sms/register", r -> sms(r, "register", false));
        on("POST", "passport", "sms/password", r -> sms(r, "password", true));
        on("POST", "passport", "sms/bind", r -> sms(r, "bind", false));
        on("POST", "passport", "auth/sign", r -> {
            String mobile = r.param("mobile");
            checkCode(mobile, "register", r.param("messageCode"));
            if (store.find("users", "mobile", mobile) != null) {
                throw new Req.Fail(400, "该手机号已注册");
            }
            JsonObject u = store.add("users", obj("mobile", mobile, "password", r.param("password"),
                    "nickname", "彩友" + mobile.substring(mobile.length() - 4), "avatar", "/avatar/default.png", "renamed", false));
            return login(r, u);
        });
        on("POST", "passport", "auth/login", r -> {
            JsonObject u = store.find("users", "mobile", r.param("mobile"));
            if (u == null) {
                throw new Req.Fail(400, "该手机号尚未注册，请先注册");
            }
            if (!String.valueOf(r.param("password")).equals(Store.str(u, "password"))) {
                throw new Req.Fail(400, "密码错误");
            }
            return login(r, u);
        });
        on("POST", "passport", "auth/{third}/login", r -> {
            String third = r.var("third");
            String token = r.param("accessToken");
            JsonObject u = store.find("users", third + "Token", token);
            if (u == null) {
                u = store.add("users", obj(third + "Token", token, third + "Name", third + "用户", "nickname", third + "用户" + store.newId(),
                        "avatar", "/avatar/default.png", "renamed", false));
            }
            return login(r, u);
        });
        on("POST", "passport", "auth/password/check", r -> {
            checkCode(r.param("mobile"), "password", r.param("messageCode"));
            return obj("statusCode", 200);
        });
        on("POST", "passport", "auth/password", r -> {
            checkCode(r.param("mobile"), "password", r.param("messageCode"));
            need(store.find("users", "mobile", r.param("mobile")), "用户").addProperty("password", r.param("password"));
            store.all("smsCodes").removeIf(c -> r.param("mobile").equals(Store.str(c, "mobile")));
            return obj("statusCode", 200);
        });
        on("POST", "passport", "user/info", r -> auth(needUser(r)));
        on("PUT", "passport", "user", r -> {
            JsonObject u = needUser(r);
            if (r.param("avatar") != null) {
                u.addProperty("avatar", r.param("avatar"));
            }
            return auth(u);
        });
        on("PUT", "passport", "user/password", r -> {
            JsonObject u = needUser(r);
            if (!String.valueOf(r.param("oldPassword")).equals(Store.str(u, "password"))) {
                throw new Req.Fail(400, "原密码错误");
            }
            u.addProperty("password", r.param("newPassword"));
            return auth(u);
        });
        on("PUT", "passport", "user/mobile/password", r -> {
            JsonObject u = needUser(r);
            u.addProperty("password", r.param("password"));
            return auth(u);
        });
        on("PUT", "passport", "user/mobile", r -> {
            JsonObject u = needUser(r);
            checkCode(r.param("mobile"), "bind", r.param("messageCode"));
            u.addProperty("mobile", r.param("mobile"));
            if (r.param("password") != null && !r.param("password").isEmpty()) {
                u.addProperty("password", r.param("password"));
            }
            return obj("statusCode", 200);
        });
        on("PUT", "passport", "user/nickname", r -> {
            JsonObject u = needUser(r);
            if (u.has("renamed") && u.get("renamed").getAsBoolean()) {
                throw new Req.Fail(400, "昵称只能修改一次");
            }
            String nickname = r.param("nickname");
            if (nickname == null || nickname.isEmpty() || store.find("users", "nickname", nickname) != null) {
                throw new Req.Fail(400, "昵称已被使用");
            }
            u.addProperty("nickname", nickname);
            u.addProperty("renamed", true);
            return obj("statusCode", 200);
        });
        on("POST", "passport", "user/bind/{third}", r -> {
            JsonObject u = needUser(r);
            u.addProperty(r.var("third") + "Token", r.param("accessToken"));
            u.addProperty(r.var("third") + "Name", r.var("third") + "用户");
            return obj("statusCode", 200);
        });
        // qiniu's upload host: the stand-in UploadManager posts the token the community base made for the key,
        // the key and the file in base64; the file (base64) and its size are kept under its key
        on("POST", "qiniu", "", r -> {
            String key = r.param("key");
            // The token passes only when it equals "upload:" followed by the key, unlike Qiniu,
            // which checks a signed upload token.
            if (key == null || !("upload:" + key).equals(r.param("token"))) {
                throw new Req.Fail(401, "bad token");
            }
            byte[] file = java.util.Base64.getDecoder().decode(r.param("file"));
            store.add("uploads", obj("key", key, "size", file.length, "file", r.param("file")));
            // The hash here is Arrays.hashCode of the decoded bytes in hex, unlike Qiniu, whose
            // upload answer gives the file's content-derived etag as hash.
            return obj("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        });
        on("GET", "passport", "auth/setting", r -> obj("qq", true, "weixin", true, "weibo", true));

        // dc base: form login, mobile check, daily sign-in
        on("GET", "dc", "users/mobile/{mobile}", r -> obj("exist", store.find("users", "mobile", r.var("mobile")) != null));
        on("POST", "dc", "sms/register", r -> {
            sms(r, "register", false);
            return status("ok");
        });
        on("POST", "dc", "sms/password", r -> {
            sms(r, "password", true);
            return status("ok");
        });
        on("POST", "dc", "login", r -> {
            JsonObject u = store.find("users", "mobile", r.param("mobile"));
            if (u == null || !String.valueOf(r.param("password")).equals(Store.str(u, "password"))) {
                throw new Req.Fail(400, "手机号或密码错误");
            }
            return loginState(login(r, u));
        });
        on("GET", "dc", "users/info", r -> loginState(auth(needUser(r))));
        on("PUT", "dc", "users/password", r -> {
            checkCode(r.param("mobile"), "password", r.param("code"));
            need(store.find("users", "mobile", r.param("mobile")), "用户").addProperty("password", r.param("password"));
            return status("ok");
        });
    }

    /** Makes up a 4-digit code for the mobile and prints it (the SMS gateway's stand-in). */
    private JsonObject sms(Req r, String purpose, boolean mustExist) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Req.Fail(400, "手机号码格式不正确");
        }
        boolean exists = store.find("users", "mobile", mobile) != null;
        if (mustExist && !exists) {
            throw new Req.Fail(400, "该手机号尚未注册");
        }
        if (!mustExist && exists) {
            throw new Req.Fail(400, "该手机号已注册");
        }
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (store) {
            store.all("smsCodes").removeIf(c -> mobile.equals(Store.str(c, "mobile")) && purpose.equals(Store.str(c, "purpose")));
        }
        store.add("smsCodes", obj("mobile", mobile, "purpose", purpose, "code", code));
        StubServer.log("SMS to " + mobile + " (" + purpose + "): code " + code);
        return obj("statusCode", 200);
    }

    private void checkCode(String mobile, String purpose, String code) {
        for (JsonObject c : with("smsCodes", "mobile", mobile)) {
            if (purpose.equals(Store.str(c, "purpose")) && Store.str(c, "code").equals(code)) {
                return;
            }
        }
        throw new Req.Fail(400, "验证码错误");
    }

    /**
     * The user's session: utk and nutk made at the first login and kept by later ones, so a request the
     * app sends with them while it logs in again (the start-up auto-login) is still answered as the user's.
     */
    private JsonObject login(Req r, JsonObject u) {
        if (!u.has("utk")) {
            u.addProperty("utk", UUID.randomUUID().toString());
            u.addProperty("nutk", UUID.randomUUID().toString());
        }
        for (String k : new String[]{"utk", "nutk"}) {
            r.setCookies.put(k, Store.str(u, k));
        }
        r.setCookies.put("uid", Store.str(u, "_id"));
        return auth(u);
    }

    /** AuthInfo of a stored user. */
    static JsonObject auth(JsonObject u) {
        int cnt = 0;
        for (String t : new String[]{"qq", "weibo", "weixin"}) {
            cnt += u.has(t + "Token") ? 1 : 0;
        }
        return obj("_id", u.get("_id"), "avatar", u.get("avatar"), "mobile", u.get("mobile"), "nickname", u.get("nickname"),
                "utk", u.get("utk"), "nutk", u.get("nutk"), "renamed", u.has("renamed") && u.get("renamed").getAsBoolean(),
                "hasPassword", u.has("password"), "third", obj("cnt", cnt, "qqName", u.get("qqName"),
                        "weiboName", u.get("weiboName"), "weixinName", u.get("weixinName")));
    }

    /** LoginState (the dc calls): AuthInfo with utk as token. */
    private static JsonObject loginState(JsonObject auth) {
        auth.add("token", auth.get("utk"));
        return auth;
    }
}
