// Stand-in for the Sendbird chat SDK (not served). The "service" lives in this process: users,
// group channels, members and messages are kept in memory, and every client call answers at once
// on the caller's thread. Channel handlers registered while a user is connected keep receiving,
// as that user, what others send to channels the user belongs to. Given a context at init, it
// follows the device's network as the SDK does: a connection lost with it is made again when the
// network returns, and connection handlers hear the reconnect start as it is lost and succeed.
package com.sendbird.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SendBird {
    public enum ConnectionState { CONNECTING, OPEN, CLOSED }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface ConnectHandler { void onConnected(User user, SendBirdException e); }

    public interface DisconnectHandler { void onDisconnected(); }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler { void onUnregistered(SendBirdException e); }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onReactionUpdated(BaseChannel channel, ReactionEvent event) {}

        public void onTypingStatusUpdated(GroupChannel channel) {}

        public void onReadReceiptUpdated(GroupChannel channel) {}

        public void onChannelChanged(BaseChannel channel) {}

        public void onUserJoined(GroupChannel channel, User user) {}

        public void onUserLeft(GroupChannel channel, User user) {}

        public void onChannelFrozen(BaseChannel channel) {}

        public void onChannelUnfrozen(BaseChannel channel) {}

        public void onUserMuted(BaseChannel channel, User user) {}

        public void onUserUnmuted(BaseChannel channel, User user) {}

        public void onUserBanned(BaseChannel channel, User user) {}
    }

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, GroupChannel> channels = new LinkedHashMap<>();
    static final Map<String, List<String>> pushTokens = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> handlers = new LinkedHashMap<>();
    private static final Map<String, String> handlerOwners = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static boolean reconnecting;
    private static User currentUser;
    private static String appId;
    static long lastMessageId;
    static long lastTimestamp;

    public static synchronized boolean init(String applicationId, Object context) {
        // Another application's users, channels and handlers are not this one's.
        if (appId != null && !appId.equals(applicationId)) {
            users.clear();
            channels.clear();
            pushTokens.clear();
            handlers.clear();
            handlerOwners.clear();
            connectionHandlers.clear();
            currentUser = null;
        }
        appId = applicationId;
        reconnecting = false;
        if (context instanceof Context) {
            ConnectivityManager manager = ((Context) context).getSystemService(ConnectivityManager.class);
            // its handlers hear on the main thread
            if (manager != null) manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    onNetworkChanged(true);
                }

                @Override
                public void onLost(Network network) {
                    onNetworkChanged(false);
                }
            }, new Handler(Looper.getMainLooper()));
        }
        return true;
    }

    /**
     * The connection of the user still connected goes down with the network, its handlers hearing that
     * the reconnect has started, and is made again when the network returns.
     */
    private static void onNetworkChanged(boolean available) {
        List<ConnectionHandler> targets;
        synchronized (SendBird.class) {
            boolean tell = currentUser != null && (!available || reconnecting);
            reconnecting = !available && currentUser != null;
            if (!tell) return;
            targets = new ArrayList<>(connectionHandlers.values());
        }
        for (ConnectionHandler handler : targets) {
            if (available) handler.onReconnectSucceeded();
            else handler.onReconnectStarted();
        }
    }

    public static synchronized void connect(String userId, ConnectHandler handler) {
        if (appId == null || userId == null || userId.isEmpty()) {
            handler.onConnected(null, new SendBirdException("Connection must be made after init and with a user id.", 800101));
            return;
        }
        currentUser = userFor(userId);
        handler.onConnected(currentUser, null);
    }

    public static synchronized void disconnect(DisconnectHandler handler) {
        currentUser = null;
        if (handler != null) handler.onDisconnected();
    }

    /** While a handler is told of a change, the user of the device it stands for (see dispatch). */
    public static synchronized User getCurrentUser() {
        return viewer.get() != null ? userFor(viewer.get()) : currentUser;
    }

    public static synchronized ConnectionState getConnectionState() {
        return currentUser == null ? ConnectionState.CLOSED : ConnectionState.OPEN;
    }

    public static synchronized void updateCurrentUserInfo(String nickname, String profileUrl) {
        if (currentUser == null) return;
        currentUser.nickname = nickname == null ? "" : nickname;
        currentUser.profileUrl = profileUrl == null ? "" : profileUrl;
    }

    public static synchronized void registerPushTokenForCurrentUser(String token, boolean unique, RegisterPushTokenWithStatusHandler handler) {
        if (currentUser == null) {
            // The real service keeps a token given while offline and sends it on the next connect.
            handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
            return;
        }
        List<String> tokens = pushTokens.get(currentUser.userId);
        if (tokens == null || unique) {
            tokens = new ArrayList<>();
            pushTokens.put(currentUser.userId, tokens);
        }
        if (!tokens.contains(token)) tokens.add(token);
        handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null);
    }

    public static synchronized void unregisterPushTokenAllForCurrentUser(UnregisterPushTokenHandler handler) {
        if (currentUser == null) {
            handler.onUnregistered(new SendBirdException("Not connected.", 800101));
            return;
        }
        pushTokens.remove(currentUser.userId);
        handler.onUnregistered(null);
    }

    public static synchronized void addChannelHandler(String identifier, ChannelHandler handler) {
        handlers.put(identifier, handler);
        handlerOwners.put(identifier, currentUser == null ? null : currentUser.userId);
    }

    public static synchronized void removeChannelHandler(String identifier) {
        handlers.remove(identifier);
        handlerOwners.remove(identifier);
    }

    public static synchronized void addConnectionHandler(String identifier, ConnectionHandler handler) {
        connectionHandlers.put(identifier, handler);
    }

    static User userFor(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User(userId, "", "");
            users.put(userId, user);
        }
        return user;
    }

    static synchronized long nextTimestamp() {
        long now = System.currentTimeMillis();
        lastTimestamp = Math.max(now, lastTimestamp + 1);
        return lastTimestamp;
    }

    interface Delivery { void deliver(ChannelHandler handler); }

    /** Hands an event to every handler whose owner is in the channel, except the user who caused it. */
    static void dispatch(GroupChannel channel, String actorId, Delivery delivery) {
        dispatch(channel, actorId, null, delivery);
    }

    /** As above, and to the handlers of a user who has just left the channel (they are told they left). */
    static void dispatch(GroupChannel channel, String actorId, String leaverId, Delivery delivery) {
        List<ChannelHandler> targets = new ArrayList<>();
        List<String> owners = new ArrayList<>();
        synchronized (SendBird.class) {
            for (Map.Entry<String, ChannelHandler> entry : handlers.entrySet()) {
                String owner = handlerOwners.get(entry.getKey());
                if (owner == null || !owner.equals(leaverId) && (owner.equals(actorId) || channel.findMember(owner) == null)) continue;
                targets.add(entry.getValue());
                owners.add(owner);
            }
        }
        // Each handler sees the channel as its own user's device would (e.g. who else is typing).
        for (int i = 0; i < targets.size(); i++) {
            viewer.set(owners.get(i));
            try {
                delivery.deliver(targets.get(i));
            } finally {
                viewer.remove();
            }
        }
    }

    /** The user whose handler is being told of a change, while it is told. */
    static final ThreadLocal<String> viewer = new ThreadLocal<>();
}
