/*
 * Fetches a URL and parses the whole response body as one JSON object, returning null on any
 * failure. The stream, text and result are static fields reset at the start of each call, so calls
 * from different threads share them.
 */
package com.evritor.funtion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONmanager {
    static InputStream inputStream = null;
    static JSONObject jsonObject = null;
    static String result = "";

    public static JSONObject fetchJson(String url) {
        inputStream = null;
        result = "";
        jsonObject = null;

        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Gzip is requested, and the stream is unwrapped only when the response's
            // Content-Encoding contains "gzip".
            conn.setRequestProperty("Accept-Encoding","gzip");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setAllowUserInteraction(false);

            conn.connect();
            if (conn.getContentEncoding() != null) {
                if (conn.getContentEncoding().contains("gzip")) {
                    inputStream = new GZIPInputStream(conn.getInputStream());
                } else {
                    inputStream = conn.getInputStream();
                }
            } else {
                inputStream = conn.getInputStream();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the connection failed, inputStream is still null: the reader throws, the close in the
        // catch also fails, and result stays empty.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
        } catch (Exception e) {
            try {
                inputStream.close();
            } catch (Exception ex) {
            }
        }
        try {
            // An empty or non-object body makes JSONObject throw, so null is returned.
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
        }
        return jsonObject;
    }
}
