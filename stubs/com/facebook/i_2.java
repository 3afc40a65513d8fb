// Stand-in for the Facebook SDK's GraphRequestAsyncTask under its R8 name i_2 (see FacebookSdk): sends a batch of Graph
// requests in the background.
package com.facebook;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends AsyncTask<Void, Void, List<GraphResponse>> {
    private final GraphRequestBatch requests;

    public i_2(GraphRequestBatch requests) {
        this.requests = requests;
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            responses.add(request.executeAndWait());
        }
        return responses;
    }
}
