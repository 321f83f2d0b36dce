/*
 * Builds report bodies as ordered maps and sends them with post. startup and delayReport send the
 * same aid, mark, key and oaid from shared statics; uploadAdData sends the aid plus the fields of
 * an AdData. post resolves the URL and serialises the body on the calling thread, then leaves the
 * HTTP exchange to a new thread, so callers never block or see the outcome.
 */
package com.zw.fuse.utils;

import android.content.Context;

import com.zw.fuse.ZWApplication;
import com.zw.fuse.bean.AdData;
import com.zw.fuse.bean.ZWConfig;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上报：JSON POSTs to server_url of channel.properties, each on its own thread. A failure is
 * only logged.
 */
public class ZWServerHelper {

    public static void startup(Context context) {
        post(context, "/startup", report());
    }

    public static void delayReport(Context context) {
        post(context, "/delay", report());
    }

    public static void uploadAdData(Context context, AdData data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("aid", ZWConfig.mAid);
        body.put("souceAdsId", data.getSouceAdsId());
        body.put("third_id", data.getThird_id());
        body.put("thirdUnique", data.getThirdUnique());
        body.put("url", data.getUrl());
        body.put("type", data.getType());
        post(context, "/adData", body);
    }

    /**
     * Reads the statics when called, so a value assigned afterwards, such as an OAID that arrives
     * later, is not in this report.
     */
    private static Map<String, Object> report() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("aid", ZWConfig.mAid);
        body.put("mark", ZWConfig.mMark);
        body.put("key", ZWConfig.mKey);
        body.put("oaid", ZWApplication.mOaid);
        return body;
    }

    private static void post(Context context, final String path, Map<String, Object> body) {
        // A missing server_url makes the URL "null" plus the path, for example "null/startup". It
        // fails in the thread as a malformed URL and is only logged.
        final String url = SDKUtil.getPropertiesParams(context, "channel.properties", "server_url") + path;
        final byte[] json = new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8);
        // One thread per report, so two reports can arrive in either order and none is retried.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(json);
                    }
                    // getResponseCode waits for the reply; any status, error codes included, is
                    // only logged.
                    Debug.d("上报 " + path + ": " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    Debug.d("上报失败 " + path + ": " + e);
                }
            }
        }).start();
    }
}
