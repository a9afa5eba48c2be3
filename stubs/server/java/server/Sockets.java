// Part of the stand-in backend (see StandInBackend): the socket.io host. The app joins and leaves
// channels (lounge_, room_, booth_, session_, chat_, loungepage_) with "h-joinChannel" and
// "h-leaveChannel" and hears "handShakeSuccess" and "torritraBroadcast"; the endpoints broadcast to
// a channel when its data changes.
package server;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

final class Sockets {
    /** Turns the JSON into maps and lists for the socket library, keeping whole numbers whole. */
    private static final Gson PLAIN = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Data data;
    final int port;
    private final SocketIOServer server;
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-socket");
        t.setDaemon(true);
        return t;
    });

    Sockets(Data data, int port) {
        this.data = data;
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("localhost");
        config.setPort(port);
        config.setTransports(Transport.WEBSOCKET, Transport.POLLING);
        config.setAuthorizationListener(handshake -> AuthorizationResult.SUCCESSFUL_AUTHORIZATION);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        server = new SocketIOServer(config);
        // The auth map arrives after the connect listeners have run; the handshake goes out once
        // the connect itself has been answered.
        server.getNamespace("").addAuthTokenListener((auth, client) -> {
            later.schedule(() -> connected(client), 100, TimeUnit.MILLISECONDS);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        server.addEventListener("h-joinChannel", String.class, (client, channel, ack) -> {
            client.joinRoom(channel);
            answer(ack, "joined", channel);
        });
        server.addEventListener("h-leaveChannel", String.class, (client, channel, ack) -> {
            client.leaveRoom(channel);
            answer(ack, "left", channel);
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        later.shutdownNow();
        server.stop();
    }

    /**
     * The app sends its auth map (eventId, userId, userToken, ...) with the connect; a live token
     * gets the handshake and the event's global channel.
     */
    private void connected(SocketIOClient client) {
        Map<String, Object> auth = authOf(client);
        String token = auth == null ? null : String.valueOf(auth.get("userToken"));
        Data.Login login = data.login(token);
        if (login == null) {
            return;
        }
        client.joinRoom("globalConfig_" + login.eventId);
        client.joinRoom("user_" + login.userId);
        Map<String, Object> hello = new LinkedHashMap<>();
        hello.put("socketSessionId", client.getSessionId().toString());
        hello.put("userId", login.userId);
        hello.put("eventId", String.valueOf(login.eventId));
        client.sendEvent("handShakeSuccess", hello);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> authOf(SocketIOClient client) {
        Object auth = client.getHandshakeData().getAuthToken();
        return auth instanceof Map ? (Map<String, Object>) auth : null;
    }

    private static void answer(AckRequest ack, String what, String channel) {
        if (ack.isAckRequested()) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("status", what);
            a.put("channel", channel);
            ack.sendAckData(a);
        }
    }

    /**
     * Sends "torritraBroadcast" to a channel. The message names its channel under "to" (the screens
     * reading SocketResponse), "channel" and "room" (the poll and lounge-page screens), and carries
     * the change in "data".
     */
    void broadcast(String channel, int eventId, String type, String contextId, JsonObject change) {
        broadcast(channel, eventId, type, contextId, change, null);
    }

    /** As above; with [to], only to the channel's clients whose user (the "user_" room joined on connect) it takes. */
    void broadcast(String channel, int eventId, String type, String contextId, JsonObject change, Predicate<String> to) {
        JsonObject message = Data.json(
                "timeStamp", Data.now(),
                "eventId", String.valueOf(eventId),
                "organiserId", Data.str(data.section("organiser"), "id"),
                "to", channel, "channel", channel, "room", channel,
                "type", type, "context", type, "contextId", contextId,
                "data", change);
        Map<String, Object> map = PLAIN.fromJson(message, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        if (to == null) {
            server.getRoomOperations(channel).sendEvent("torritraBroadcast", map);
            return;
        }
        for (SocketIOClient client : server.getRoomOperations(channel).getClients()) {
            if (client.getAllRooms().stream().anyMatch(room -> room.startsWith("user_") && to.test(room.substring(5)))) {
                client.sendEvent("torritraBroadcast", map);
            }
        }
    }
}
