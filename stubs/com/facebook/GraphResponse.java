// Stand-in for the Facebook SDK's GraphResponse (see FacebookSdk): the JSON body of a Graph API answer, null when it
// had none.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
