// Stand-in for the maker's HTTP helper library (not served by any registry): posts the api code
// and its parameters as JSON to the API server, in the background, and hands the answer text to
// the listener on the main thread. The server address is the system property "api.server".
package com.yaming.httpclient.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppHttpRequest {
    public static final int MAX_TRIES = 3;
    public String api;
    private final JSONObject params = new JSONObject();
    private final AppRequestListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int tries;

    public AppHttpRequest(Context context, AppRequestListener listener) {
        this.listener = listener;
    }

    public AppHttpRequest add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void execute() {
        tries = 0;
        start();
    }

    public void send() {
        execute();
    }

    private void start() {
        tries++;
        final JSONObject body = new JSONObject();
        body.put("api", api);
        body.put("params", params.clone());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(post(body.toJSONString()), null);
                } catch (Exception e) {
                    deliver(null, new HttpError(e.toString()));
                }
            }
        }).start();
    }

    private void deliver(final String text, final Exception failure) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Exception error = failure;
                if (error == null) {
                    try {
                        listener.onSuccess(text);
                    } catch (Exception e) {
                        error = e;
                    }
                }
                if (error != null) {
                    Log.w("AppHttpRequest", api + " failed: " + error);
                    if (tries < MAX_TRIES && listener.retry(new AppRequestError(error))) start();
                }
            }
        });
    }

    private static String post(String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.server", "http://127.0.0.1:8765/")).openConnection();
        connection.setDoOutput(true);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes("UTF-8"));
        out.close();
        if (connection.getResponseCode() != 200) {
            throw new HttpError("HTTP " + connection.getResponseCode());
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        in.close();
        return buffer.toString("UTF-8");
    }
}
