/*
 * Stand-in for the WebSocket relay between the app and the piles (a server; none reachable here).
 * On 127.0.0.1 with an ephemeral port, it accepts the socket WebSocketHandler opens (path /wss:80,
 * header "Authorization: <token>" checked by the given validator), says {"type":"init"}, hands each
 * {"cardNo","data"} (data = Base64 of a frame) to the pile with that number and sends the pile's
 * frames back as {"type":"forwarding","data":<frame as text>}. An unknown number gets an "error".
 * When a pile restarts, its link ends: the socket is told {"type":"close"} and the next frame
 * for that number starts a fresh session (AUTH_DEVICE again).
 */
package com.ralrerix.chargingpile.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Relay {
    public static final String PATH = "/wss:80";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Pile> piles = new ConcurrentHashMap<>();
    private final Predicate<String> tokenValidator;

    /** tokenValidator tells whether an Authorization header value (the raw token) is a signed-in user's. */
    public Relay(Predicate<String> tokenValidator) {
        this.tokenValidator = tokenValidator;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String token = request.getHeader("Authorization");
                if (!PATH.equals(request.getPath())) {
                    return new MockResponse().setResponseCode(404);
                }
                if (token == null || !Relay.this.tokenValidator.test(token)) {
                    return new MockResponse().setResponseCode(401);
                }
                return new MockResponse().withWebSocketUpgrade(new Connection());
            }
        });
    }

    public Relay start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public int port() {
        return server.getPort();
    }

    /** The value for the setting chargingpile.ws. */
    public String url() {
        return "ws://127.0.0.1:" + port() + PATH;
    }

    /** Makes the pile reachable through the relay by its number. */
    public void add(Pile pile) {
        piles.put(pile.getNumber(), pile);
    }

    public void remove(Pile pile) {
        piles.remove(pile.getNumber(), pile);
    }

    /** One app socket, with a session per pile it talks to. */
    private class Connection extends WebSocketListener {
        private final Map<String, Pile.Session> sessions = new ConcurrentHashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            webSocket.send(message("init", "连接成功", null));
        }

        @Override
        public synchronized void onMessage(WebSocket webSocket, String text) {
            JsonObject json;
            try {
                json = new Gson().fromJson(text, JsonObject.class);
            } catch (RuntimeException e) {
                return;
            }
            if (json == null || !json.has("cardNo") || !json.has("data")) {
                return;
            }
            String cardNo = json.get("cardNo").getAsString();
            Pile pile = piles.get(cardNo);
            if (pile == null) {
                webSocket.send(message("error", "设备不在线", null));
                return;
            }
            Pile.Session session = sessions.get(cardNo);
            if (session == null) {
                session = pile.open(frame -> webSocket.send(message("forwarding", "ok", new String(frame, StandardCharsets.ISO_8859_1))),
                        () -> {
                            sessions.remove(cardNo);
                            webSocket.send(message("close", "设备已断开", null));
                        });
                sessions.put(cardNo, session);
            }
            session.receive(Base64.getDecoder().decode(json.get("data").getAsString()));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }
    }

    private static String message(String type, String msg, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("msg", msg);
        if (data != null) {
            o.addProperty("data", data);
        }
        return o.toString();
    }
}
