/*
 * Answers GraphQL POSTs on the loopback address from accounts, tokens, stats, slots and
 * achievements held in memory. exchange reads the body and passes it, with the Authorization
 * header, to answer, which is synchronized like the public setters, so one request at a time takes
 * its operationName (else the name in the query text), sets requester from the bearer token or the
 * last selected profile, and lets operation dispatch to a handler. Handlers that need a player
 * call player(), and answer turns its GraphQLError, or any other RuntimeException as BAD_REQUEST,
 * into an errors[] reply. One counter numbers every token, profile, snapshot and stat arrival, so
 * no two share a number.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Stand-in for the game backend (the maker's GraphQL service behind its message-security layer,
 * which can't be had here): a small GraphQL-over-HTTP server on this machine. It takes POSTs of
 * Apollo's JSON body ({@code operationName}, {@code variables}, {@code query} when sent,
 * {@code extensions.persistedQuery}) and answers each operation of the SDK by its operationName,
 * so a hash-only persisted-query request is answered like any other (without an operationName it
 * answers PersistedQueryNotFound, and Apollo sends the query text). Answers are built from the
 * state it keeps, in the shapes that the operations' documents select, with {@code __typename}
 * wherever they select it. GraphQL errors come in {@code errors[]} with HTTP 200 and
 * {@code extensions.errorType} UNAUTHENTICATED, UNAVAILABLE or BAD_REQUEST.
 *
 * <p>{@link #start} listens on the given port (0: a free one) and sets the system property
 * {@value #URL_PROPERTY} to its URL, where the SDK's transport reads it.
 *
 * <p>Rules:
 * <ul>
 * <li>Sign-in: any login id and password sign in, except the password "wrong" (LoginFailure
 * INCORRECT_PASSWORD) and a blank login id (INCORRECT_USER_LOGIN_ID). A new login id makes an
 * account with one owner profile; {@link #addProfile} gives an account more. Signing in selects the
 * owner profile, ProfileSwitch another of the account's profiles (its PIN checked), NgpCheckAccess
 * the profile of a token it was given; NgpLogout signs out and ends the account's tokens.
 * <li>The player of a request is the profile of the server's token in "Authorization: Bearer
 * &lt;token&gt;" if sent, else the profile selected last. Operations that need a player answer
 * UNAUTHENTICATED without one. A player's id is its profile's userId.
 * <li>Stats: a stat is defined on its first submit (or by {@link #defineStat}); its aggregated
 * value per player is the highest value submitted, or the sum for a stat defined as a sum. A value
 * whose idempotentKey was seen before is not counted again. An archived stat takes no values.
 * <li>Leaderboards: a stat's leaderboard has its name and ranks each player's aggregated value,
 * highest first (equal values: the one reached first ranks first by position, with the same rank).
 * A cursor names a position; pages run after or before it.
 * <li>Cloud save, per player: a save or delete must be based on the snapshot the server holds for
 * the slot (snapShotId), else it is a conflict that carries the server's snapshot; a new slot
 * needs none. crc is checked as the decimal CRC32 of the base64 text. Limits: {@link #maxSlots}
 * slots, {@link #maxSlotBytes} bytes of data.
 * <li>Achievements are defined by {@link #defineAchievement}; each player's are locked, unlocked
 * (at the first unlock) and read (at the first mark as read, once unlocked).
 * <li>Handles: 3 to 16 letters, digits or '_', unique whatever the case; a player keeps one.
 * </ul>
 */
public final class GameServer {
    /** The setting that names the server's URL. */
    public static final String URL_PROPERTY = "ngp.server.url";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final int HANDLE_MIN = 3;
    private static final int HANDLE_MAX = 16;
    private static final String HANDLE_PATTERN = "[A-Za-z0-9_]+";
    private static final int PAGE = 10;
    private static final String CURSOR = "cursor-";
    private static final Pattern OPERATION_NAME = Pattern.compile("(?:query|mutation)\\s+(\\w+)");

    /** When set, every request is answered with an UNAVAILABLE error. */
    public volatile boolean unavailable;
    public volatile int maxSlots = 20;
    public volatile int maxSlotBytes = 1 << 20;
    /** NgpSdkConfig's androidSdkConfig. */
    public final Map<String, Object> androidSdkConfig = map("isDeviceIdTokenDisabled", false,
            "isSharedLogoutDisabled", false, "isSsoDisabled", false, "ssoRevokedAppPackages", new ArrayList<>());
    /** AllocateSyntheticTests' answer: test id to cell. */
    public final Map<Integer, Integer> syntheticAllocations = new LinkedHashMap<>();

    private final HttpServer http;
    private final String url;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Profile> tokens = new HashMap<>();
    private final Map<String, Account> ssoTokens = new HashMap<>();
    private final Map<String, Stat> stats = new LinkedHashMap<>();
    private final Set<String> idempotentKeys = new HashSet<>();
    private final Map<String, Map<String, Object>> achievements = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private Profile selected;
    private Profile requester;
    private long counter;

    private GameServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/graphql", this::exchange);
        http.start();
        url = "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/graphql";
    }

    /** Starts a server on port (0: a free one) and points {@value #URL_PROPERTY} at it. */
    public static GameServer start(int port) throws IOException {
        GameServer server = new GameServer(port);
        System.setProperty(URL_PROPERTY, server.url());
        return server;
    }

    /** Runs a server on the port given (else a free one) until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        System.getProperties().remove(URL_PROPERTY, url);
    }

    /** The player (userId, "" for none) whose device registered this push token; null when not registered. */
    public synchronized String pushConsent(String pushDeviceToken) {
        return pushTokens.get(pushDeviceToken);
    }

    /** Adds a profile to the account of loginId (made if new); pin null: not locked. Returns its guid. */
    public synchronized String addProfile(String loginId, String name, boolean kids, String pin) {
        Profile profile = account(loginId).add(name, kids, pin);
        return profile.guid;
    }

    public synchronized void defineStat(String name, boolean sum, boolean archived) {
        Stat stat = stats.computeIfAbsent(name, n -> new Stat());
        stat.sum = sum;
        stat.archived = archived;
    }

    public synchronized void defineAchievement(String name, String title, String description, boolean hidden) {
        achievements.put(name, map("title", title, "lockedDescription", description, "lockedIconUrl", null,
                "unlockedDescription", description, "unlockedIconUrl", null, "createdAt", now(), "hidden", hidden));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer = GSON.toJson(answer(body, exchange.getRequestHeaders().getFirst("Authorization")))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized Map<String, Object> answer(String body, String authorization) {
        try {
            if (unavailable) {
                throw new GraphQLError("Service unavailable", "UNAVAILABLE");
            }
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String name = text(request, "operationName");
            Matcher query = OPERATION_NAME.matcher(Objects.toString(text(request, "query"), ""));
            if (name == null && query.lookingAt()) {
                name = query.group(1);
            }
            if (name == null) {
                return map("errors", List.of(map("message", "PersistedQueryNotFound",
                        "extensions", map("code", "PERSISTED_QUERY_NOT_FOUND"))));
            }
            JsonElement variables = request.get("variables");
            requester = authorization != null && authorization.startsWith("Bearer ")
                    ? tokens.get(authorization.substring(7)) : selected;
            return map("data", operation(name, variables == null || variables.isJsonNull()
                    ? Map.of() : GSON.fromJson(variables, Map.class)));
        } catch (GraphQLError e) {
            return map("errors", List.of(map("message", e.getMessage(), "extensions", map("errorType", e.type))),
                    "data", null);
        } catch (RuntimeException e) {
            return map("errors", List.of(map("message", String.valueOf(e), "extensions",
                    map("errorType", "BAD_REQUEST"))), "data", null);
        }
    }

    private Map<String, Object> operation(String name, Map<?, ?> v) {
        switch (name) {
            case "NgpLoginConfiguration": return loginConfiguration();
            case "NgpLogin": return map("ngpLogin", login((Map<?, ?>) v.get("credentials")));
            case "NgpSSOLogin": return map("ngpSSOLogin", ssoLogin((String) v.get("ssoToken")));
            case "RefreshAccount": return map("account", account(player().account));
            case "ProfileSwitch":
                return map("ngpProfileSwitch", switchProfile((String) v.get("profileGuid"), (String) v.get("profileAccessPin")));
            case "NgpCheckAccess":
                return map("ngpCheckAccess", checkAccess((String) v.get("ngpToken"), (String) v.get("gamerAccessToken")));
            case "NgpLogout": return map("ngpLogout", logout());
            case "NgpCreateSSOToken": return map("createSSOToken", issue(ssoTokens, "sso-", player().account));
            case "NgpRenewSSOToken": return map("renewSSOToken", renewSsoToken((String) v.get("ssoToken")));
            case "createAutoLoginToken": return map("createAutoLoginToken", player().userId + "-autologin-" + ++counter);
            case "NgpSdkConfig":
                return map("ngpSdkConfig", map("androidSdkConfig", androidSdkConfig, "isRemoteDebugLoggerEnabled", false));
            case "AllocateSyntheticTests": return map("allocateSyntheticTests", allocations());
            case "NgpRegisterPushConsent":
                pushTokens.put((String) v.get("pushDeviceToken"), requester == null ? "" : requester.userId);
                return map("registerPushConsent", map("infos", List.of(map("success", true))));
            case "NgpRevokePushConsent":
                boolean revoked = pushTokens.remove((String) v.get("pushDeviceToken")) != null;
                return map("revokePushConsent", map("infos", List.of(map("success", revoked))));
            case "SubmitStatsBatch": return map("ngpStat_submitStatValues", submitStats((List<?>) v.get("statsArray")));
            case "GetAggregatedStatValue": return map("ngpStat_aggregatedStatValue", aggregated((String) v.get("aggregatedStatName")));
            case "LeaderboardInfo":
            case "LeaderboardTopEntries":
            case "LeaderboardMoreEntriesForward":
            case "LeaderboardMoreEntriesBackward":
            case "LeaderboardCurrentPlayerEntry":
            case "LeaderboardPlayerCenteredEntries": return map("ngpLeaderboard", leaderboard(name, v));
            case "NgpProgressGetSlotIds": return map("ngpProgress_slots", slotIds());
            case "NgpProgressReadSlot": return map("ngpProgress_slot", readSlot((String) v.get("slotName")));
            case "NgpProgressSaveSlot":
                return map("ngpProgress_saveSlot", saveSlot((String) v.get("slotName"), (String) v.get("snapShotId"),
                        (String) v.get("base64Data"), (String) v.get("crc")));
            case "NgpProgressDeleteSlot":
                return map("ngpProgress_deleteSlot", deleteSlot((String) v.get("slotName"), (String) v.get("snapShotId")));
            case "Achievements": return map("ngpAchievements", achievementList());
            case "unlockAchievements": return map("ngpAchievement_unlock", unlock((List<?>) v.get("input"), false));
            case "markAchievementsAsRead": return map("ngpAchievement_unlockedMarkAsRead", unlock((List<?>) v.get("input"), true));
            case "upiHandleAvailability": return map("upiHandleAvailability", handleAvailability((String) v.get("handle")));
            case "upiSetHandle": return map("upiSetHandle", setHandle((String) v.get("handle")));
            case "NgpPublicUsers": return map("ngpPublicUsers", publicUsers((List<?>) v.get("userIds")));
            default: throw new GraphQLError("Unknown operation " + name, "BAD_REQUEST");
        }
    }

    // Sign-in and access

    private Map<String, Object> loginConfiguration() {
        List<Object> countries = new ArrayList<>();
        String[][] codes = {{"US", "+1"}, {"CA", "+1"}, {"GB", "+44"}, {"FR", "+33"}, {"DE", "+49"}};
        for (String[] c : codes) {
            countries.add(map("phoneCodePrefix", c[1], "code", c[0],
                    "name", map("value", new Locale("", c[0]).getDisplayCountry(Locale.US))));
        }
        Map<String, Object> rules = map("minLength", 1, "maxLength", 64, "validationPattern", null);
        return map("ngpLoginConfiguration", map("flowKey", "ngp-login", "recaptchaConfiguration", null,
                "userLoginId", rules, "password", map("minLength", 4, "maxLength", 64, "validationPattern", null),
                "customerSupport", map("phoneNumber", null)), "countries", countries);
    }

    private Map<String, Object> login(Map<?, ?> credentials) {
        String loginId = (String) credentials.get("userLoginId");
        if (loginId == null || loginId.isBlank()) {
            return map("__typename", "LoginFailure", "cause", "INCORRECT_USER_LOGIN_ID");
        }
        if ("wrong".equals(credentials.get("password"))) {
            return map("__typename", "LoginFailure", "cause", "INCORRECT_PASSWORD");
        }
        Account account = account(loginId);
        selected = account.profiles.get(0);
        return map("__typename", "LoginSuccess", "account", account(account));
    }

    private Map<String, Object> ssoLogin(String ssoToken) {
        Account account = ssoTokens.get(ssoToken);
        if (account == null) {
            return map("__typename", "NGPSSOLoginFailure", "cause", "TOKEN_INVALID",
                    "localizedString", map("value", "This sign-in link is no longer valid."));
        }
        selected = account.profiles.get(0);
        return map("__typename", "NGPSSOLoginSuccess", "account", account(account));
    }

    private Map<String, Object> switchProfile(String guid, String pin) {
        Account account = player().account;
        Profile profile = account.profiles.stream().filter(p -> p.guid.equals(guid)).findFirst().orElse(null);
        String reason = profile == null ? "PROFILE_DELETED"
                : profile.pin != null && pin == null ? "PROFILE_ACCESS_PIN_NOT_SUPPLIED"
                : profile.pin != null && !profile.pin.equals(pin) ? "PROFILE_ACCESS_PIN_INCORRECT" : null;
        if (reason != null) {
            return map("__typename", "NGPProfileSwitchFailure", "reason", reason,
                    "localizedString", map("value", profile == null ? "This profile no longer exists."
                            : pin == null ? "Enter the profile's PIN." : "Incorrect PIN."));
        }
        selected = profile;
        return map("__typename", "NGPProfileSwitchSuccess", "accessToken", map("token", issue(tokens, "access-", profile)),
                "ngpProfile", map("id", profile.userId, "loggingId", profile.loggingId),
                "ngpAuthenticatedUser", map("id", profile.userId));
    }

    /** Tokens the server issued name their profile; with none given, the request's player. */
    private Map<String, Object> checkAccess(String ngpToken, String gamerAccessToken) {
        Profile profile = ngpToken == null && gamerAccessToken == null ? requester
                : tokens.getOrDefault(gamerAccessToken, tokens.get(ngpToken));
        if (profile == null) {
            return map("__typename", "NGPAccessDeniedError", "action", "FORCE_LOGOUT",
                    "localizedString", map("value", "Please sign in again."));
        }
        selected = profile;
        return map("__typename", "NGPAccess", "renewedAccessToken", map("token", issue(tokens, "access-", profile)),
                "limits", map("__typename", "NGPLimits", "ngpToken", issue(tokens, "ngp-", profile)));
    }

    private Map<String, Object> logout() {
        if (requester == null) {
            return map("__typename", "NGPLogoutFailure", "reason", "Not signed in");
        }
        Account account = requester.account;
        tokens.values().removeIf(p -> p.account == account);
        if (selected != null && selected.account == account) {
            selected = null;
        }
        return map("__typename", "NGPLogoutSuccess", "message", "Signed out");
    }

    private Map<String, Object> renewSsoToken(String ssoToken) {
        Account account = ssoTokens.remove(ssoToken);
        return account == null ? map("__typename", "SSOTokenNotRenewed", "reason", "TOKEN_INVALID")
                : map("__typename", "SSOTokenRenewed", "ssoToken", issue(ssoTokens, "sso-", account));
    }

    private List<Object> allocations() {
        List<Object> list = new ArrayList<>();
        syntheticAllocations.forEach((test, cell) -> list.add(map("testId", test, "cell", cell)));
        return list;
    }

    // Stats and leaderboards

    private List<Object> submitStats(List<?> values) {
        Profile player = player();
        List<Object> outcomes = new ArrayList<>();
        for (Object item : values) {
            Map<?, ?> value = (Map<?, ?>) item;
            String name = (String) value.get("statDefinitionName");
            long submitted = number(value.get("statValue"));
            Stat stat = stats.computeIfAbsent(name, n -> new Stat());
            if (stat.archived) {
                outcomes.add(map("__typename", "NGPStat_ArchivedStatDefinitionError"));
                continue;
            }
            if (idempotentKeys.add((String) value.get("idempotentKey"))) {
                Long old = stat.values.get(player);
                long aggregated = old == null ? submitted : stat.sum ? old + submitted : Math.max(old, submitted);
                if (!Objects.equals(old, aggregated)) {
                    stat.values.put(player, aggregated);
                    stat.reached.put(player, ++counter);
                }
            }
            outcomes.add(map("__typename", "NGPStat_SubmitStatValueSuccess", "statDefinitionName", name,
                    "statValue", submitted, "aggregatedStatValue", stat.values.get(player)));
        }
        return outcomes;
    }

    private Map<String, Object> aggregated(String name) {
        Stat stat = stats.get(name);
        Long value = stat == null ? null : stat.values.get(player());
        return stat == null ? map("__typename", "NGPStat_UnknownStatDefinitionError")
                : value == null ? map("__typename", "NGPStat_StatValueNotFoundError")
                : map("__typename", "NGPStat_StatValueSuccess", "statDefinitionName", name, "aggregatedStatValue", value);
    }

    private Map<String, Object> leaderboard(String operation, Map<?, ?> v) {
        String name = (String) v.get("leaderboardName");
        Stat stat = stats.get(name);
        if (stat == null) {
            return map("__typename", "NGPLeaderboard_NotFoundError");
        }
        List<Profile> ranked = new ArrayList<>(stat.values.keySet());
        ranked.sort((a, b) -> stat.values.get(a).equals(stat.values.get(b))
                ? Long.compare(stat.reached.get(a), stat.reached.get(b))
                : Long.compare(stat.values.get(b), stat.values.get(a)));
        List<Object> entries = new ArrayList<>();
        for (int i = 0, rank = 1; i < ranked.size(); i++) {
            Profile p = ranked.get(i);
            if (i > 0 && !stat.values.get(p).equals(stat.values.get(ranked.get(i - 1)))) {
                rank = i + 1;
            }
            entries.add(map("__typename", "NGPLeaderboard_Entry", "position", i + 1, "rank", rank,
                    "statValue", stat.values.get(p), "player", map("__typename", "NGPPlayer", "id", p.userId,
                            "publicIdentity", publicIdentity(p))));
        }
        int n = entries.size();
        switch (operation) {
            case "LeaderboardInfo":
                return map("__typename", "NGPLeaderboard", "name", name, "totalPlayerEntries", n);
            case "LeaderboardTopEntries":
                return map("__typename", "NGPLeaderboard", "name", name,
                        "topEntries", page(entries, 0, count(v.get("maxEntries"), n)));
            case "LeaderboardMoreEntriesForward": {
                int from = v.get("after") == null ? 0 : cursor(v.get("after"), n);
                return map("__typename", "NGPLeaderboard", "name", name,
                        "moreEntries", page(entries, from, from + count(v.get("first"), PAGE)));
            }
            case "LeaderboardMoreEntriesBackward": {
                int to = v.get("before") == null ? n : cursor(v.get("before"), n) - 1;
                return map("__typename", "NGPLeaderboard", "name", name,
                        "moreEntries", page(entries, to - count(v.get("last"), PAGE), to));
            }
            default: {
                int at = ranked.indexOf(player());
                Object found;
                if (at < 0) {
                    found = map("__typename", "NGPLeaderboard_EntryNotFoundError");
                } else if (operation.equals("LeaderboardCurrentPlayerEntry")) {
                    found = entries.get(at);
                } else {
                    int size = count(v.get("maxEntries"), n);
                    int from = Math.min(at - size / 2, n - size);
                    found = page(entries, from, from + size);
                }
                return map("__typename", "NGPLeaderboard", "name", name,
                        operation.equals("LeaderboardCurrentPlayerEntry") ? "currentPlayerEntry" : "playerCentricEntries", found);
            }
        }
    }

    /** The entries from index from to index to, cut to the board. */
    private static Map<String, Object> page(List<Object> entries, int from, int to) {
        from = Math.max(0, from);
        to = Math.max(from, Math.min(to, entries.size()));
        List<Object> edges = new ArrayList<>();
        for (Object entry : entries.subList(from, to)) {
            edges.add(map("node", entry));
        }
        return map("__typename", "NGPLeaderboard_EntriesConnection", "pageInfo", map("__typename", "PageInfo",
                "hasNextPage", to < entries.size(), "hasPreviousPage", from > 0,
                "startCursor", from < to ? CURSOR + (from + 1) : null, "endCursor", from < to ? CURSOR + to : null),
                "edges", edges);
    }

    /** The position that a cursor names. */
    private static int cursor(Object cursor, int size) {
        String text = String.valueOf(cursor);
        try {
            int position = Integer.parseInt(text.substring(CURSOR.length()));
            if (text.startsWith(CURSOR) && position >= 1) {
                return Math.min(position, size + 1);
            }
        } catch (RuntimeException e) {
            // not a cursor of this server
        }
        throw new GraphQLError("Invalid cursor " + text, "BAD_REQUEST");
    }

    private static int count(Object value, int otherwise) {
        int count = value == null ? otherwise : (int) number(value);
        if (count < 0) {
            throw new GraphQLError("A count must not be negative", "BAD_REQUEST");
        }
        return count;
    }

    // Cloud save

    private List<Object> slotIds() {
        List<Object> slots = new ArrayList<>();
        player().slots.forEach((id, s) -> slots.add(map("slotClientId", id, "currentSnapshot", map("id", s.id))));
        return slots;
    }

    private Map<String, Object> readSlot(String slot) {
        Snapshot current = player().slots.get(slot);
        return invalid(slot) ? validationError("slotClientId must not be empty")
                : current == null ? map("__typename", "NGPProgress_SlotNotFoundError")
                : map("__typename", "NGPProgress_Slot", "slotClientId", slot, "currentSnapshot", current.answer());
    }

    private Map<String, Object> saveSlot(String slot, String basedOn, String base64Data, String crc) {
        Map<String, Snapshot> slots = player().slots;
        Snapshot current = slots.get(slot);
        byte[] data;
        try {
            data = Base64.getDecoder().decode(base64Data);
        } catch (IllegalArgumentException e) {
            return validationError("data is not base64");
        }
        CRC32 crc32 = new CRC32();
        crc32.update(base64Data.getBytes(StandardCharsets.UTF_8));
        if (invalid(slot)) {
            return validationError("slotClientId must not be empty");
        } else if (crc != null && !crc.equals(String.valueOf(crc32.getValue()))) {
            return map("__typename", "NGPProgress_SnapshotChecksumError");
        } else if (current != null && !current.id.equals(basedOn)) {
            return map("__typename", "NGPProgress_SlotConflictError", "currentSnapshot", current.answer());
        } else if (data.length > maxSlotBytes) {
            return map("__typename", "NGPProgress_SizeLimitExceededError");
        } else if (current == null && slots.size() >= maxSlots) {
            return map("__typename", "NGPProgress_SlotLimitExceededError");
        }
        Snapshot saved = new Snapshot("snapshot-" + ++counter, now(), base64Data);
        slots.put(slot, saved);
        return map("__typename", "NGPProgress_SaveSlotSuccess",
                "slot", map("slotClientId", slot, "currentSnapshot", saved.answer()));
    }

    private Map<String, Object> deleteSlot(String slot, String basedOn) {
        Map<String, Snapshot> slots = player().slots;
        Snapshot current = slots.get(slot);
        if (invalid(slot)) {
            return validationError("slotClientId must not be empty");
        } else if (current == null) {
            return map("__typename", "NGPProgress_SlotNotFoundError");
        } else if (!current.id.equals(basedOn)) {
            return map("__typename", "NGPProgress_SlotConflictError", "currentSnapshot", current.answer());
        }
        slots.remove(slot);
        return map("__typename", "NGPProgress_DeleteSlotSuccess", "slotClientId", slot, "lastSnapshotId", current.id);
    }

    private static boolean invalid(String slot) {
        return slot == null || slot.isBlank();
    }

    private static Map<String, Object> validationError(String description) {
        return map("__typename", "NGPProgress_ValidationError", "description", description);
    }

    // Achievements

    private List<Object> achievementList() {
        Profile player = player();
        List<Object> list = new ArrayList<>();
        achievements.forEach((name, d) -> {
            Map<String, Object> definition = map("__typename", "NGPAchievement_Definition");
            definition.putAll(d);
            definition.remove("hidden");
            String[] unlock = player.unlocks.get(name);
            list.add(map("__typename", "NGPAchievement", "name", name, "definition", definition, "status", unlock == null
                    ? map("__typename", "NGPAchievement_Locked", "isHidden", d.get("hidden"))
                    : map("__typename", "NGPAchievement_Unlocked", "unlockedAt", unlock[0], "markedReadAt", unlock[1])));
        });
        return list;
    }

    /** Unlocks, or marks as read, each achievement named in inputs. */
    private List<Object> unlock(List<?> inputs, boolean read) {
        Profile player = player();
        List<Object> outcomes = new ArrayList<>();
        for (Object item : inputs) {
            Map<?, ?> input = (Map<?, ?>) item;
            String name = (String) input.get("achievementName");
            String[] unlock = player.unlocks.get(name);
            if (!achievements.containsKey(name) || read && unlock == null) {
                outcomes.add(map("__typename", achievements.containsKey(name) ? "NGPAchievement_AchievementLockedError"
                        : "NGPAchievement_UnknownAchievementError", "achievementName", name,
                        "message", achievements.containsKey(name) ? "Not unlocked yet" : "Unknown achievement"));
                continue;
            }
            if (unlock == null) {
                unlock = new String[] {now(), null};
                player.unlocks.put(name, unlock);
            }
            if (read && unlock[1] == null) {
                unlock[1] = now();
            }
            outcomes.add(map("__typename", read ? "NGPAchievement_MarkAsReadSuccess" : "NGPAchievement_UnlockSuccess",
                    "achievementName", name, "idempotentKey", input.get("idempotentKey"),
                    read ? "readAt" : "unlockedAt", unlock[read ? 1 : 0]));
        }
        return outcomes;
    }

    // Handles and public users

    private Map<String, Object> handleAvailability(String handle) {
        String problem = handleProblem(handle, requester);
        return problem == null ? map("__typename", "UPIHandleAvailable",
                "localizedDescription", localized(handle + " is available"))
                : map("__typename", "UPIHandleUnavailable");
    }

    private Map<String, Object> setHandle(String handle) {
        Profile player = player();
        String problem = handleProblem(handle, player);
        if (problem != null) {
            return map("__typename", problem.endsWith("taken") ? "UPIHandleUnavailableError" : "UPIHandleValidationError",
                    "alert", alert(problem));
        }
        player.handle = handle;
        return map("__typename", "UPISetHandleSuccess", "handle", map("__typename", "UPIHandle", "fullHandle", handle));
    }

    private String handleProblem(String handle, Profile owner) {
        if (handle == null || handle.length() < HANDLE_MIN || handle.length() > HANDLE_MAX || !handle.matches(HANDLE_PATTERN)) {
            return "A handle has " + HANDLE_MIN + " to " + HANDLE_MAX + " letters, digits or '_'";
        }
        for (Account account : accounts.values()) {
            for (Profile p : account.profiles) {
                if (p != owner && handle.equalsIgnoreCase(p.handle)) {
                    return handle + " is taken";
                }
            }
        }
        return null;
    }

    private List<Object> publicUsers(List<?> ids) {
        List<Object> users = new ArrayList<>();
        for (Object id : ids) {
            Profile found = accounts.values().stream().flatMap(a -> a.profiles.stream())
                    .filter(p -> p.userId.equals(id)).findFirst().orElse(null);
            users.add(found == null ? map("__typename", "NGPPublicUserNotFoundError", "userId", id,
                    "localizedDescription", map("value", "No player " + id))
                    : map("__typename", "NGPPublicUser", "id", id, "publicIdentity", publicIdentity(found)));
        }
        return users;
    }

    private static Map<String, Object> publicIdentity(Profile p) {
        return map("__typename", "PublicIdentity", "handle", p.handle == null ? null : map("fullHandle", p.handle));
    }

    private static Map<String, Object> localized(String value) {
        return map("__typename", "LocalizedString", "value", value);
    }

    private static Map<String, Object> alert(String message) {
        return map("__typename", "AlertDialog", "title", localized("Choose another handle"), "message", localized(message),
                "errorCode", null, "dismissAction", map("label", localized("OK")), "secondaryAction", null);
    }

    // State

    private Profile player() {
        if (requester == null) {
            throw new GraphQLError("Not signed in", "UNAUTHENTICATED");
        }
        return requester;
    }

    private Account account(String loginId) {
        return accounts.computeIfAbsent(loginId, id -> {
            Account account = new Account();
            account.add(id.split("@")[0], false, null);
            return account;
        });
    }

    private Map<String, Object> account(Account account) {
        List<Object> profiles = new ArrayList<>();
        for (Profile p : account.profiles) {
            profiles.add(map("__typename", "Profile", "guid", p.guid, "userId", p.userId, "name", p.name,
                    "isAccountOwner", p == account.profiles.get(0), "isKids", p.kids, "isPinLocked", p.pin != null,
                    "primaryLanguage", "en", "avatar", map("url", null),
                    "publicIdentity", map("handle", p.handle == null ? null : map("fullHandle", p.handle)),
                    "publicIdentityConfiguration", map("__typename", "UPIConfiguration",
                            "handleConfiguration", map("__typename", "UPIHandleConfiguration", "handleMinLength", HANDLE_MIN,
                                    "handleMaxLength", HANDLE_MAX, "handlePattern", HANDLE_PATTERN, "isHandleRequired", false))));
        }
        return map("__typename", "Account", "ownerGuid", account.profiles.get(0).guid, "profiles", profiles);
    }

    private <T> String issue(Map<String, T> to, String prefix, T holder) {
        String token = prefix + ++counter;
        to.put(token, holder);
        return token;
    }

    private static String now() {
        return TIME.format(Instant.now());
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A map of the keys and values given in turn; values may be null. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private final class Account {
        final List<Profile> profiles = new ArrayList<>();

        Profile add(String name, boolean kids, String pin) {
            long n = ++counter;
            Profile p = new Profile(this, "profile-" + n, "player-" + n, "logging-" + n, name, kids, pin);
            profiles.add(p);
            return p;
        }
    }

    private static final class Profile {
        final Account account;
        final String guid;
        final String userId;
        final String loggingId;
        final String name;
        final boolean kids;
        final String pin;
        String handle;
        final Map<String, Snapshot> slots = new LinkedHashMap<>();
        /** Achievement name to {unlockedAt, markedReadAt}. */
        final Map<String, String[]> unlocks = new HashMap<>();

        Profile(Account account, String guid, String userId, String loggingId, String name, boolean kids, String pin) {
            this.account = account;
            this.guid = guid;
            this.userId = userId;
            this.loggingId = loggingId;
            this.name = name;
            this.kids = kids;
            this.pin = pin;
        }
    }

    private static final class Stat {
        boolean sum;
        boolean archived;
        final Map<Profile, Long> values = new HashMap<>();
        /** When each player's value was reached, to order equal values. */
        final Map<Profile, Long> reached = new HashMap<>();
    }

    private static final class Snapshot {
        final String id;
        final String created;
        final String base64Data;

        Snapshot(String id, String created, String base64Data) {
            this.id = id;
            this.created = created;
            this.base64Data = base64Data;
        }

        Map<String, Object> answer() {
            return map("__typename", "NGPProgress_Snapshot", "id", id, "createTimestamp", created,
                    "directDownload", map("base64Data", base64Data));
        }
    }

    private static final class GraphQLError extends RuntimeException {
        final String type;

        GraphQLError(String message, String type) {
            super(message);
            this.type = type;
        }
    }
}
