// Stand-in for a Facebook SDK Graph callback under its R8 name a_2 (see com.facebook.FacebookSdk): kind 0 deletes an
// instrument report once the Graph API has accepted it.
package com.facebook.internal.instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class a_2 implements GraphRequest.Callback {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        JSONObject body = response.getJsonObject();
        if (body != null && body.optBoolean("success")) {
            ((InstrumentData) target).clear();
        }
    }
}
