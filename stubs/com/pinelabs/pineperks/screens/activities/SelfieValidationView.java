// Stand-in for the Pine Labs KYC SDK's selfie page (no registry serves the SDK here): only the members the app calls.
package com.pinelabs.pineperks.screens.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pinelabs.pineperks.model.PLKYCResponse;

import java.io.IOException;
import java.io.InputStream;

public class SelfieValidationView extends Activity {

    public ImageView previewImageView;
    public Button confirmButton;
    public Button retakeButton;

    /** Switches the page from the camera to the preview of the taken selfie with its confirm and retake buttons. */
    public void showPreviewState() {
        if (previewImageView == null) previewImageView = new ImageView(this);
        if (confirmButton == null) confirmButton = new Button(this);
        if (retakeButton == null) retakeButton = new Button(this);
        previewImageView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        retakeButton.setVisibility(View.VISIBLE);
    }

    public static class SelfieValidationViewRef {
        public final SelfieValidationView view;

        public SelfieValidationViewRef(SelfieValidationView view) {
            this.view = view;
        }
    }

    /** The camera's saved-image callback; it refers to its page like a SelfieValidationViewRef. */
    public static class ImageSavedCallback extends SelfieValidationViewRef {
        public ImageSavedCallback(SelfieValidationView view) {
            super(view);
        }
    }

    /** Reads the captured selfie and finishes the page with it. */
    public static void processSelfie(SelfieValidationView view, Uri uri) throws IOException {
        InputStream stream = view.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("no selfie at " + uri);
        }
        stream.close();
        view.setResult(RESULT_OK, new Intent().setData(uri));
        view.finish();
    }

    /** Whether the camera may be used; a refusal ends the page. */
    public boolean cameraPermitted;

    public static void onPermissionResult(SelfieValidationView view, Boolean granted) {
        view.cameraPermitted = Boolean.TRUE.equals(granted);
        if (!view.cameraPermitted) {
            view.setResult(RESULT_CANCELED);
            view.finish();
        }
    }

    public static void showError(SelfieValidationView view, PLKYCResponse response) {
        view.setResult(RESULT_CANCELED, new Intent().putExtra("response_code", response.responseCode)
                .putExtra("response_message", response.responseMessage));
        view.finish();
    }
}
