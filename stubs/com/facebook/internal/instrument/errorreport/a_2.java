// Stand-in for the Facebook SDK's ErrorReportData under its R8 name a_2 (see com.facebook.FacebookSdk): an error message b made at time c
// (s), saved under file name a; toString() is its JSON.
package com.facebook.internal.instrument.errorreport;

public final class a_2 {
    public final String a;
    public final String b;
    public final Long c;

    public a_2(String message) {
        this.c = System.currentTimeMillis() / 1000;
        this.b = message;
        this.a = "error_log_" + c + ".json";
    }

    @Override
    public String toString() {
        try {
            return new org.json.JSONObject().put("error_message", b).put("timestamp", c).toString();
        } catch (org.json.JSONException e) {
            return "";
        }
    }
}
