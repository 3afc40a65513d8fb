// Stand-in for the Facebook SDK's GraphRequest (see FacebookSdk). A request goes to the base URL in the system property
// app.facebook.graph_url with HttpURLConnection; without that setting it gives a response without a body. d() sends it
// in the background; c_2.h makes a POST request from a JSON object.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static final class c_2 {
        private c_2() {
        }

        /** A POST request whose parameters are the fields of graphObject. */
        public static GraphRequest h(Object accessToken, String graphPath, JSONObject graphObject, Callback callback) {
            Bundle parameters = new Bundle();
            if (graphObject != null) {
                for (Iterator<String> keys = graphObject.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    parameters.putString(key, String.valueOf(graphObject.opt(key)));
                }
            }
            return new GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback);
        }
    }

    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    /**
     * accessToken is ignored, so no access_token parameter is ever sent, whereas the Facebook SDK
     * adds a request's token to its parameters.
     */
    public GraphRequest(Object accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    /** Sends the request on this thread and passes the response to the callback. */
    public GraphResponse executeAndWait() {
        GraphResponse response = new GraphResponse(send());
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    public void d() {
        new i_2(new GraphRequestBatch(Collections.singletonList(this))).executeOnExecutor(FacebookSdk.c());
    }

    private JSONObject send() {
        // The SDK sends requests to its versioned Graph API host; this stub uses only this
        // property. When the property is unset, it opens no connection and returns a null JSON
        // object, and a failed call gives the same null with no FacebookRequestError.
        String baseUrl = System.getProperty("app.facebook.graph_url");
        if (baseUrl == null) {
            return null;
        }
        try {
            StringBuilder query = new StringBuilder();
            for (String key : parameters.keySet()) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(parameters.get(key)), "UTF-8"));
            }
            boolean post = httpMethod == HttpMethod.POST;
            String url = baseUrl.replaceAll("/+$", "") + "/" + graphPath.replaceAll("^/+", "");
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    post || query.length() == 0 ? url : url + "?" + query).openConnection();
            connection.setRequestMethod(httpMethod.name());
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            String body;
            try (InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()) {
                body = in == null ? "" : read(in);
            } finally {
                connection.disconnect();
            }
            return body.isEmpty() ? null : new JSONObject(body);
        } catch (IOException | JSONException e) {
            Log.w("GraphRequest", "Request to " + graphPath + " failed", e);
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int count; (count = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }

    @Override
    public String toString() {
        return "{Request:  graphPath: " + graphPath + ", httpMethod: " + httpMethod + ", parameters: " + parameters
                + "}";
    }
}
