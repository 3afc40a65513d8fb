// Stand-in for the Pine Labs KYC SDK's card expiry view (no registry serves the SDK here): shows the expiry text.
package com.pinelabs.pineperks.screens.components;

import android.widget.TextView;

public class CardExpiryDateTextView {
    public static void applyExpiryText(TextView view, String expiry) {
        view.setText(expiry);
    }
}
