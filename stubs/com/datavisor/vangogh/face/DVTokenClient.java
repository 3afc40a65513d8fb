// Stand-in for the DataVisor device-token SDK (not served by any registry here): no device token can be made,
// so each init answers its listener with the network error status (5).
package com.datavisor.vangogh.face;

import android.content.Context;

public class DVTokenClient {
    public interface InitResultListener {
        void onResult(String dvToken, int status);
    }

    public static DVTokenClient getInstance(Context context) {
        return new DVTokenClient();
    }

    public void initToken(InitResultListener listener) {
        listener.onResult(null, 5);
    }
}
