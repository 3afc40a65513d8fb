// Stand-in for the Facebook SDK's WebDialog under its R8 name z: a dialog showing a web page, whose cross button
// cancels it.
package com.facebook.internal;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener;

public class z extends android.app.Dialog {
    /** OnCompleteListener under its R8 name: g is told the dialog's values or its error. */
    public interface d_2 {
        void g(android.os.Bundle values, com.facebook.FacebookException error);
    }


    public z(Context context, String url) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        root.addView(webView);
        ImageButton crossButton = new ImageButton(context);
        crossButton.setOnClickListener(new MultiActionClickListener(this, 2));
        root.addView(crossButton);
        setContentView(root);
    }
}
