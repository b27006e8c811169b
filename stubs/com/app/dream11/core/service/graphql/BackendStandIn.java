package com.app.dream11.core.service.graphql;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's GraphQL backend (a game's server, not available here): a small HTTP
 * server on 127.0.0.1 that answers the operations the app sends from an in-memory store.
 * The store holds pending message requests (channel url -> sender guid), channel members
 * (user guid -> channel urls), group admins (channel url -> user ids), user profiles and
 * contests with the teams joined in them, users' guids, the mobile numbers users signed up with (for the
 * phonebook sync, which sends and answers numbers as Base64 text) and each site's promotion
 * banners, the users recommended to follow on each screen and the suggested search tags of each kind and the users blocked (an unblock-and-follow names them by guid; user profiles also answer who reacted to a message; a chat asked for with a user is one not started yet)
 * and the reasons a user may report an entity (a profile) for; a test fills it through the add methods.
 */
public final class BackendStandIn {

    private final Gson gson = new Gson();
    private final Map<String, String> pendingRequests = new LinkedHashMap<>();
    private final Map<Integer, Integer> chatBans = new LinkedHashMap<>();
    private final Set<String> reportedMessages = new LinkedHashSet<>();
    private final Map<String, Set<String>> memberships = new LinkedHashMap<>();
    private final Map<String, Set<String>> groupAdmins = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> followers = new LinkedHashMap<>();
    private final Map<String, JsonObject> contests = new LinkedHashMap<>();
    private final Map<String, JsonObject> phoneUsers = new LinkedHashMap<>();
    private final Map<Integer, String> userGuids = new LinkedHashMap<>();
    private final Map<String, com.google.gson.JsonArray> promotions = new LinkedHashMap<>();
    private final Map<String, com.google.gson.JsonArray> recommendedUsers = new LinkedHashMap<>();
    private final Map<String, com.google.gson.JsonArray> searchTags = new LinkedHashMap<>();
    private final Set<Integer> blockedUsers = new LinkedHashSet<>();
    private final Map<String, com.google.gson.JsonArray> reportReasons = new LinkedHashMap<>();
    private final Map<String, String> authorizations = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> refusals = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer server;

    public BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of the server, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The Authorization header an operation (by name) last came with; null when it came with none. */
    public String authorization(String operationName) {
        return authorizations.get(operationName);
    }

    /** From now the operation is refused: answered with the message in its errors, beside data holding none of its fields. */
    public void refuse(String operationName, String message) {
        refusals.put(operationName, message);
    }

    /** Whether the user (the app's user id) was blocked. */
    public synchronized boolean isBlocked(int userId) {
        return blockedUsers.contains(userId);
    }

    /** Adds a suggested search tag of a kind (a SearchTag name, e.g. GIF). */
    public synchronized void addSearchTag(String kind, String tag) {
        searchTags.computeIfAbsent(kind, k -> new com.google.gson.JsonArray()).add(tag);
    }

    /** A reason (with its id) to report an entity of a type (an EntityType name, e.g. PROFILE) for. */
    public synchronized void addReportReason(String entityType, int id, String reason) {
        JsonObject entry = new JsonObject();
        entry.addProperty("__typename", "ReportReason");
        entry.addProperty("id", id);
        entry.addProperty("reason", reason);
        entry.addProperty("entityType", entityType);
        reportReasons.computeIfAbsent(entityType, k -> new com.google.gson.JsonArray()).add(entry);
    }

    /** Bans a user (the app's user id) from chat for the given number of seconds. */
    public synchronized void banFromChat(int userId, int seconds) {
        chatBans.put(userId, seconds);
    }

    public synchronized boolean isReported(String messageId) {
        return reportedMessages.contains(messageId);
    }

    public synchronized void addMessageRequest(String channelUrl, String senderGuid) {
        pendingRequests.put(channelUrl, senderGuid);
    }

    /** The guid of a user (the app's user id), which the chat window's opponent query answers. */
    public synchronized void addUserGuid(int userId, String userGuid) {
        userGuids.put(userId, userGuid);
    }

    public synchronized void addMember(String userGuid, String channelUrl) {
        memberships.computeIfAbsent(userGuid, k -> new LinkedHashSet<>()).add(channelUrl);
    }

    public synchronized boolean isMember(String userGuid, String channelUrl) {
        Set<String> channels = memberships.get(userGuid);
        return channels != null && channels.contains(channelUrl);
    }

    /** A group channel whose admins can be changed; its members are added with addMember. */
    public synchronized void addGroup(String channelUrl) {
        groupAdmins.put(channelUrl, new LinkedHashSet<>());
    }

    public synchronized boolean isAdmin(String userId, String channelUrl) {
        Set<String> admins = groupAdmins.get(channelUrl);
        return admins != null && admins.contains(userId);
    }

    public synchronized void addUser(int id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("__typename", "User");
        user.addProperty("id", id);
        user.addProperty("name", name);
        users.put(id, user);
    }

    /**
     * A user recommended to follow on a screen (the schema's ScreenEnum name), with the caller's
     * connection to them, their skill score (null for none) and the reason for the recommendation.
     */
    public synchronized void addRecommendedUser(String screen, int id, String userGuid, String teamName,
            String profilePic, String connectionStatus, Integer skillScore, String reason) {
        JsonObject user = new JsonObject();
        user.addProperty("__typename", "RecommendedUser");
        user.addProperty("id", id);
        user.addProperty("userGuid", userGuid);
        user.addProperty("teamName", teamName);
        com.google.gson.JsonArray pics = new com.google.gson.JsonArray();
        JsonObject pic = new JsonObject();
        pic.addProperty("__typename", "Artwork");
        pic.addProperty("src", profilePic);
        pics.add(pic);
        user.add("profilePic", pics);
        user.add("officialTick", new com.google.gson.JsonArray());
        user.addProperty("userType", "NORMAL");
        user.addProperty("connectionStatus", connectionStatus);
        user.addProperty("reason", reason);
        JsonObject score = new JsonObject();
        score.addProperty("__typename", "SkillScoreTotal");
        score.addProperty("totalScore", skillScore);
        user.add("skillScoreTotal", score);
        user.add("channelInfo", com.google.gson.JsonNull.INSTANCE);
        recommendedUsers.computeIfAbsent(screen, k -> new com.google.gson.JsonArray()).add(user);
    }

    /** A user the phonebook sync finds by the mobile number. */
    public synchronized void addPhoneUser(int id, String userGuid, String mobileNumber, String teamName,
            String fullName, String artworkSrc, String connectionStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("userGuid", userGuid);
        user.addProperty("teamName", teamName);
        user.addProperty("userFullName", fullName);
        user.addProperty("myConnectionStatus", connectionStatus);
        JsonObject artwork = new JsonObject();
        artwork.addProperty("__typename", "Artwork");
        artwork.addProperty("src", artworkSrc);
        user.add("artwork", artwork);
        phoneUsers.put(mobileNumber, user);
    }

    /** A promotion banner of a site, of one type and size, opening redirectUrl as redirectionType says. */
    public synchronized void addPromotion(String site, int id, String type, String size, String title,
                                          String redirectionType, String redirectUrl, String artworkSrc) {
        boolean isExternal = "EXTERNAL_BROWSER".equals(redirectionType);
        JsonObject banner = new JsonObject();
        banner.addProperty("__typename", "PromotionFeedBanner");
        banner.addProperty("id", id);
        banner.addProperty("title", title);
        banner.addProperty("isExternal", isExternal);
        banner.addProperty("redirectionType", redirectionType);
        banner.addProperty("redirectUrl", redirectUrl);
        JsonObject artwork = new JsonObject();
        artwork.addProperty("__typename", "Artwork");
        artwork.addProperty("src", artworkSrc);
        com.google.gson.JsonArray artworks = new com.google.gson.JsonArray();
        artworks.add(artwork);
        banner.add("artwork", artworks);
        banner.addProperty("type", type);
        banner.addProperty("bannerSize", size);
        promotions.computeIfAbsent(site, k -> new com.google.gson.JsonArray()).add(banner);
    }

    private static String base64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void follow(int followerId, int userId) {
        followers.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(followerId);
    }

    /** A contest of a tour's match; status is the match status, startTime an ISO-8601 instant. */
    public synchronized void addContest(String id, int tourId, String tourName, int matchId, String name,
                                        int size, double entryFee, String status, String startTime) {
        JsonObject contest = new JsonObject();
        contest.addProperty("__typename", "Contest");
        contest.addProperty("id", id);
        contest.addProperty("contestName", name);
        contest.addProperty("contestCategory", entryFee == 0 ? "FREE" : "PAID");
        contest.addProperty("contestSize", size);
        contest.addProperty("isMultipleEntry", true);
        contest.addProperty("maxAllowedTeams", 6);
        contest.add("entryFee", currency(entryFee));
        JsonObject match = new JsonObject();
        match.addProperty("__typename", "Match");
        match.addProperty("id", matchId);
        match.addProperty("status", status);
        match.addProperty("startTime", startTime);
        contest.add("match", match);
        JsonObject tour = new JsonObject();
        tour.addProperty("__typename", "Tour");
        tour.addProperty("id", tourId);
        tour.addProperty("name", tourName);
        contest.add("tour", tour);
        contest.add("myTeams", new com.google.gson.JsonArray());
        contests.put(id, contest);
    }

    /** The user's team joined in the contest. */
    public synchronized void joinContest(String contestId, int teamId, String teamName, int userId) {
        JsonObject team = new JsonObject();
        team.addProperty("__typename", "UserTeam");
        team.addProperty("id", teamId);
        team.addProperty("name", teamName);
        JsonObject user = new JsonObject();
        user.addProperty("__typename", "User");
        user.addProperty("id", userId);
        team.add("user", user);
        contests.get(contestId).getAsJsonArray("myTeams").add(team);
    }

    private static JsonObject currency(double amount) {
        JsonObject currency = new JsonObject();
        currency.addProperty("__typename", "Currency");
        currency.addProperty("amount", amount);
        return currency;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = gson.fromJson(body, JsonObject.class);
            String name = request.has("operationName") ? request.get("operationName").getAsString() : "";
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null) authorizations.put(name, authorization);
            JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                    ? request.getAsJsonObject("variables") : new JsonObject();
            String refusal = refusals.get(name);
            JsonObject data = refusal != null ? new JsonObject() : answer(name, variables);
            if (refusal != null) {
                reply.add("errors", gson.toJsonTree(new Object[]{java.util.Collections.singletonMap("message", refusal)}));
            }
            if (data == null) {
                status = 400;
                reply.add("errors", gson.toJsonTree(new Object[]{
                        java.util.Collections.singletonMap("message", "Unknown operation " + name)}));
            } else {
                reply.add("data", data);
            }
        } catch (RuntimeException e) {
            status = 400;
            reply.add("errors", gson.toJsonTree(new Object[]{
                    java.util.Collections.singletonMap("message", String.valueOf(e.getMessage()))}));
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject answer(String operationName, JsonObject variables) {
        JsonObject data = new JsonObject();
        switch (operationName) {
            case "MessageRequestCountQuery":
                data.addProperty("messageRequestCount", pendingRequests.size());
                return data;
            case "AcceptMessageRequest": {
                String channelUrl = variables.get("channelUrl").getAsString();
                String guid = variables.get("guid").getAsString();
                boolean accepted = guid.equals(pendingRequests.get(channelUrl));
                if (accepted) {
                    pendingRequests.remove(channelUrl);
                    addMember(guid, channelUrl);
                }
                data.addProperty("acceptMessageRequestV2", accepted);
                return data;
            }
            case "GetOpponentInformationForChatWindow": {
                JsonObject user = new JsonObject();
                user.addProperty("__typename", "User");
                user.addProperty("userGuid", userGuids.get(variables.get("userId").getAsInt()));
                user.add("relationStatus", com.google.gson.JsonNull.INSTANCE);
                user.add("skillScoreTotal", com.google.gson.JsonNull.INSTANCE);
                user.add("headToHeadScore", com.google.gson.JsonNull.INSTANCE);
                data.add("user", user);
                return data;
            }
            case "ExitChannel": {
                Set<String> channels = memberships.remove(variables.get("userGuid").getAsString());
                data.addProperty("exitChannel", channels != null && !channels.isEmpty());
                return data;
            }
            case "MakeGroupAdminMutation": {
                String channelUrl = variables.get("channelUrl").getAsString();
                Set<String> admins = groupAdmins.get(channelUrl);
                boolean success = admins != null;
                for (com.google.gson.JsonElement user : variables.getAsJsonArray("users")) {
                    success = success && isMember(user.getAsString(), channelUrl);
                }
                if (success) {
                    for (com.google.gson.JsonElement user : variables.getAsJsonArray("users")) {
                        admins.add(user.getAsString());
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("__typename", "SuccessResponse");
                result.addProperty("success", success);
                data.add("addAdminInGroup", result);
                return data;
            }
            case "ProfileQuery": {
                int id = variables.get("userId").getAsInt();
                JsonObject user = users.get(id);
                if (user == null) {
                    data.add("user", null);
                    return data;
                }
                user = user.deepCopy();
                JsonObject count = new JsonObject();
                count.addProperty("__typename", "Count");
                count.addProperty("count", followers.getOrDefault(id, java.util.Collections.emptySet()).size());
                user.add("countOfFollowers", count);
                int following = 0;
                for (Set<Integer> followed : followers.values()) {
                    following += followed.contains(id) ? 1 : 0;
                }
                count = new JsonObject();
                count.addProperty("__typename", "Count");
                count.addProperty("count", following);
                user.add("countOfFollowing", count);
                data.add("user", user);
                return data;
            }
            case "DynamicContestChatCardQuery": {
                JsonObject contest = contests.get(variables.get("contestId").getAsString());
                if (contest == null || contest.getAsJsonObject("match").get("id").getAsInt()
                        != variables.get("matchId").getAsInt() || contest.getAsJsonObject("tour").get("id").getAsInt()
                        != variables.get("tourId").getAsInt()) {
                    return null;
                }
                contest = contest.deepCopy();
                int joined = contest.getAsJsonArray("myTeams").size();
                contest.addProperty("currentSize", joined);
                contest.addProperty("hasJoined", joined > 0);
                data.add("contest", contest);
                return data;
            }
            case "IsUserBannedFromChat": {
                Integer seconds = chatBans.get(variables.get("channelId").getAsInt());
                data.addProperty("isUserBannedFromChat", seconds != null);
                data.addProperty("banTime", seconds);
                return data;
            }
            case "ReportMessage": {
                String messageId = variables.get("messageId").getAsString();
                data.addProperty("reportMessage", !messageId.isEmpty() && reportedMessages.add(messageId));
                return data;
            }
            case "PhonebookSyncMutation": {
                com.google.gson.JsonArray edges = new com.google.gson.JsonArray();
                for (com.google.gson.JsonElement number : variables.getAsJsonArray("phoneNumbers")) {
                    JsonObject user = phoneUsers.get(number.getAsString());
                    if (user != null) {
                        JsonObject edge = user.deepCopy();
                        edge.addProperty("__typename", "PhoneBookUser");
                        edge.addProperty("mobileNumber", base64(number.getAsString()));
                        com.google.gson.JsonArray artworks = new com.google.gson.JsonArray();
                        artworks.add(edge.remove("artwork"));
                        edge.add("artwork", artworks);
                        edges.add(edge);
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("__typename", "PhoneBookSyncResponse");
                result.add("edges", edges);
                data.add("phoneBookSyncV1", result);
                return data;
            }
            case "PhoneBookSyncV2Mutation": {
                String numbers = new String(java.util.Base64.getMimeDecoder().decode(
                        variables.get("mobiles").getAsString()), StandardCharsets.UTF_8);
                com.google.gson.JsonArray matched = new com.google.gson.JsonArray();
                for (com.google.gson.JsonElement number : gson.fromJson(numbers, com.google.gson.JsonArray.class)) {
                    JsonObject user = phoneUsers.get(number.getAsString());
                    if (user != null) {
                        JsonObject entry = user.deepCopy();
                        entry.addProperty("mobileNumber", number.getAsString());
                        matched.add(entry);
                    }
                }
                data.addProperty("phoneBookSyncV2", base64(gson.toJson(matched)));
                return data;
            }
            case "MyPromotionsQuery": {
                com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
                for (com.google.gson.JsonElement element : promotions.getOrDefault(
                        variables.get("slug").getAsString(), new com.google.gson.JsonArray())) {
                    JsonObject banner = element.getAsJsonObject().deepCopy();
                    String type = banner.remove("type").getAsString();
                    String size = banner.remove("bannerSize").getAsString();
                    boolean typeMatches = !variables.has("type") || variables.get("type").isJsonNull()
                            || variables.getAsJsonArray("type").contains(new com.google.gson.JsonPrimitive(type));
                    boolean sizeMatches = !variables.has("bannerSize") || variables.get("bannerSize").isJsonNull()
                            || variables.get("bannerSize").getAsString().equals(size);
                    if (typeMatches && sizeMatches) {
                        banners.add(banner);
                    }
                }
                JsonObject site = new JsonObject();
                site.addProperty("__typename", "Site");
                site.add("promotionFeedBanners", banners);
                data.add("site", site);
                return data;
            }
            case "GetRecommendedProfileQuery": {
                com.google.gson.JsonArray edges = variables.has("screen") && !variables.get("screen").isJsonNull()
                        ? recommendedUsers.getOrDefault(variables.get("screen").getAsString(), new com.google.gson.JsonArray())
                        : new com.google.gson.JsonArray();
                JsonObject result = new JsonObject();
                result.addProperty("__typename", "RecommendedUsers");
                result.add("edges", edges.deepCopy());
                result.add("index", new com.google.gson.JsonArray());
                result.addProperty("totalCount", edges.size());
                data.add("recommendedUsers", result);
                return data;
            }
            case "BlockMutation": {
                blockedUsers.add(variables.get("secondUserId").getAsInt());
                JsonObject result = new JsonObject();
                result.addProperty("__typename", "GeneralResponse");
                result.addProperty("message", "");
                result.addProperty("status", "BLOCK");
                data.add("blockV2", result);
                return data;
            }
            case "UnblockMutation": {
                blockedUsers.remove(variables.get("userId").getAsInt());
                JsonObject result = new JsonObject();
                result.addProperty("__typename", "ActionResponse");
                result.addProperty("status", "NOT_CONNECTED");
                result.addProperty("message", "");
                data.add("unblock", result);
                return data;
            }
            case "UnblockAndFollowMutation": {
                String guid = variables.get("userGuid").getAsString();
                userGuids.forEach((id, userGuid) -> {
                    if (userGuid.equals(guid)) {
                        blockedUsers.remove(id);
                    }
                });
                JsonObject result = new JsonObject();
                result.addProperty("__typename", "ActionResponse");
                result.addProperty("status", "FOLLOWING");
                result.addProperty("responseMessage", "");
                data.add("unblockAndFollow", result);
                return data;
            }
            case "GetSearchQuery": {
                JsonObject tags = new JsonObject();
                tags.addProperty("__typename", "SearchTags");
                tags.add("values", searchTags.getOrDefault(variables.get("searchTag").getAsString(),
                        new com.google.gson.JsonArray()).deepCopy());
                data.add("getSearchTags", tags);
                return data;
            }
            case "GetReportAbuseReasons":
                data.add("reportAbuseReasons", reportReasons.getOrDefault(variables.get("entityType").getAsString(),
                        new com.google.gson.JsonArray()).deepCopy());
                return data;
            case "ChannelAndConnectionInfoQuery": {
                // A chat with the user not started yet: no channel, not connected.
                JsonObject startChat = new JsonObject();
                startChat.addProperty("__typename", "ChannelAndConnectionInfo");
                startChat.add("channelInfo", com.google.gson.JsonNull.INSTANCE);
                startChat.addProperty("connectionInfo", "NOT_CONNECTED");
                data.add("startChat", startChat);
                return data;
            }
            case "ReactionUserDetailsQuery": {
                com.google.gson.JsonArray details = new com.google.gson.JsonArray();
                for (com.google.gson.JsonElement id : variables.getAsJsonArray("userIds")) {
                    JsonObject user = users.get(id.getAsInt());
                    if (user != null) {
                        JsonObject detail = new JsonObject();
                        detail.addProperty("__typename", "ReactedUsersResponse");
                        detail.addProperty("id", id.getAsString());
                        detail.addProperty("teamName", user.get("name").getAsString());
                        detail.add("profilePicUrl", com.google.gson.JsonNull.INSTANCE);
                        detail.add("userFullName", com.google.gson.JsonNull.INSTANCE);
                        detail.addProperty("userGuid", userGuids.get(id.getAsInt()));
                        details.add(detail);
                    }
                }
                data.add("reactionUserDetails", details);
                return data;
            }
            default:
                return null;
        }
    }
}
