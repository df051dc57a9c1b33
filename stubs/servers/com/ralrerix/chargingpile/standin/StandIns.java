package com.ralrerix.chargingpile.standin;

import java.io.IOException;

/**
 * Starts the stand-ins once per JVM on 127.0.0.1 and points the app at them through its settings
 * (system properties read where each address is defined, so set before the app's classes load):
 * the backend (also WeChat's code-for-openid step and the agreement pages) and the WebSocket
 * relay. Piles are added per run.
 */
public final class StandIns {
    public static Backend backend;
    public static Relay relay;

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (backend != null) return;
        backend = new Backend().start();
        relay = new Relay(backend::isValidToken).start();
        System.setProperty("chargingpile.api", backend.baseUrl());
        System.setProperty("chargingpile.wechat", backend.baseUrl());
        System.setProperty("chargingpile.ws", relay.url());
        System.setProperty("chargingpile.vendor", backend.baseUrl());
    }
}
