// Stand-in for the app's API server, written from the app's clients (com.caldarix.orderim.api).
// This class holds the in-memory state and answers the API calls; ApiServer does the HTTP side.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Backend {
    /** What an API call answers: the reply is {"code": code, "data": data}. */
    static final class Reply {
        final String code;
        final JSONObject data;

        Reply(String code, JSONObject data) {
            this.code = code;
            this.data = data;
        }
    }

    /** One VIN record of the data file; info is the object the app reads field by field. */
    static final class Vin {
        final String vin;
        final int id;
        final JSONObject info;

        Vin(String vin, int id, JSONObject info) {
            this.vin = vin;
            this.id = id;
            this.info = info;
        }
    }

    private static final class User {
        String id, phone, password, nickname, groupName, groupAddr, groupType, token, shareCode;
        final Set<String> usedShareCodes = new HashSet<>();
    }

    private static final class SentCode {
        String code;
        long sentAt;
    }

    static final long SMS_INTERVAL_MS = 60_000;
    private static final String SHARE_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final String salt;
    private final int minVersion;
    private final int startTimesLeft;
    private final Map<String, Vin> vinsByVin = new HashMap<>();
    private final Map<Integer, Vin> vinsById = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByShareCode = new HashMap<>();
    private final Map<String, SentCode> smsCodes = new HashMap<>();
    private final Map<String, Integer> timesLeft = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastUserId = 0;

    /** vinJson is the text of the data file: an array of {vin, id, info}. */
    Backend(String salt, int minVersion, int startTimesLeft, String vinJson) throws JSONException {
        this.salt = salt;
        this.minVersion = minVersion;
        this.startTimesLeft = startTimesLeft;
        JSONArray list = new JSONArray(vinJson);
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            Vin v = new Vin(o.getString("vin").trim().toUpperCase(), o.getInt("id"), o.getJSONObject("info"));
            vinsByVin.put(v.vin, v);
            vinsById.put(v.id, v);
        }
    }

    /** Answers the call at route (e.g. "/TempUser/SMSCode"), or returns null for an unknown route. */
    synchronized Reply call(String route, JSONObject header, JSONObject data) throws JSONException {
        switch (route) {
            case "/TempUser/SMSCode": return smsCode(data);
            case "/TempUser/Account":
                String action = data.optString("action");
                return action.equals("reg") ? register(data)
                        : action.equals("login") ? login(data) : reply("4000");
            case "/VinInfo/getTimeLeft":
                if (data.optString("tmp_token").isEmpty()) return reply("4000");
                return reply("200", new JSONObject().put("time_left", timesLeft(data.optString("tmp_token"))));
            case "/VinInfo/getVinInfo": return vinInfo(header, data);
            case "/InviteCode/getShareCode": return shareCode(header);
            case "/InviteCode/useShareCode": return useShareCode(header, data);
            default: return null;
        }
    }

    private Reply smsCode(JSONObject data) {
        String phone = data.optString("phone").trim();
        if (!data.optString("action").equals("send") || !data.optString("type").equals("reg") || phone.isEmpty()) {
            return reply("4000");
        }
        if (usersByPhone.containsKey(phone)) return reply("4021");
        long now = System.currentTimeMillis();
        SentCode last = smsCodes.get(phone);
        if (last != null && now - last.sentAt < SMS_INTERVAL_MS) return reply("4002");
        SentCode sent = new SentCode();
        sent.code = String.format("%06d", random.nextInt(1_000_000));
        sent.sentAt = now;
        smsCodes.put(phone, sent);
        // There is no SMS gateway: the code is printed for whoever runs the server.
        System.out.println("SMS code for " + phone + ": " + sent.code);
        System.out.flush();
        return reply("200");
    }

    private Reply register(JSONObject data) throws JSONException {
        String phone = data.optString("phone").trim();
        String password = data.optString("password");
        String nickname = data.optString("nickname").trim();
        if (phone.isEmpty() || password.isEmpty() || nickname.isEmpty()) return reply("4000");
        if (usersByPhone.containsKey(phone)) return reply("4021");
        SentCode sent = smsCodes.get(phone);
        if (sent == null || !sent.code.equals(data.optString("reg_code").trim())) return reply("4015");
        for (User u : usersByPhone.values()) {
            if (u.nickname.equals(nickname)) return reply("1009");
        }
        smsCodes.remove(phone);
        User u = new User();
        u.id = String.valueOf(++lastUserId);
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.groupName = data.optString("group_name");
        u.groupAddr = data.optString("group_addr");
        u.groupType = data.optString("group_type");
        u.token = HexFormat.of().formatHex(randomBytes(16));
        usersByPhone.put(phone, u);
        usersById.put(u.id, u);
        return userInfo(u);
    }

    private Reply login(JSONObject data) throws JSONException {
        User u = usersByPhone.get(data.optString("phone").trim());
        if (u == null || !u.password.equals(data.optString("password"))) return reply("4040");
        return userInfo(u);
    }

    private Reply userInfo(User u) throws JSONException {
        JSONObject info = new JSONObject().put("id", u.id).put("phone", u.phone)
                .put("nickname", u.nickname).put("avatar_small", "").put("token", u.token);
        return reply("200", new JSONObject().put("user_info", info));
    }

    private Reply vinInfo(JSONObject header, JSONObject data) throws JSONException {
        if (version(header) < minVersion) return reply("3005");
        String token = data.optString("tmp_token");
        if (!signOk(token, data.optString("tmp_token_sign"))) return reply("4063");
        if (timesLeft(token) <= 0) return reply("4064");
        Vin v = vinsByVin.get(data.optString("value").trim().toUpperCase());
        if (v == null) return reply("4058");
        timesLeft.put(token, timesLeft(token) - 1);
        return reply("200", new JSONObject().put("id", v.id).put("info", v.info.toString()));
    }

    private Reply shareCode(JSONObject header) throws JSONException {
        User u = caller(header);
        if (u == null) return reply("4001");
        if (u.shareCode == null) {
            String code;
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) sb.append(SHARE_CODE_CHARS.charAt(random.nextInt(SHARE_CODE_CHARS.length())));
                code = sb.toString();
            } while (usersByShareCode.containsKey(code));
            u.shareCode = code;
            usersByShareCode.put(code, u);
        }
        return reply("200", new JSONObject().put("share_code", u.shareCode));
    }

    private Reply useShareCode(JSONObject header, JSONObject data) {
        User u = caller(header);
        if (u == null) return reply("4001");
        String code = data.optString("share_code").trim().toUpperCase();
        // A user's own code counts as unknown to that user: each code is for other users.
        if (!usersByShareCode.containsKey(code) || usersByShareCode.get(code) == u) return reply("4065");
        if (!u.usedShareCodes.add(code)) return reply("4066");
        return reply("200");
    }

    /** The registered user named by header.user_id whose token is header.token, or null. */
    private User caller(JSONObject header) {
        User u = usersById.get(header.optString("user_id"));
        String token = header.optString("token");
        return u != null && !token.isEmpty() && token.equals(u.token) ? u : null;
    }

    /** header.version as an integer; absent or not a number counts as 0. */
    private static int version(JSONObject header) {
        try {
            return Integer.parseInt(header.optString("version").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    synchronized int timesLeft(String tmpToken) {
        Integer left = timesLeft.get(tmpToken);
        return left == null ? startTimesLeft : left;
    }

    int startTimesLeft() {
        return startTimesLeft;
    }

    synchronized Vin vinById(int id) {
        return vinsById.get(id);
    }

    boolean signOk(String tmpToken, String sign) {
        return md5Hex(tmpToken + salt).equals(sign);
    }

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static Reply reply(String code) {
        return new Reply(code, new JSONObject());
    }

    private static Reply reply(String code, JSONObject data) {
        return new Reply(code, data);
    }
}
