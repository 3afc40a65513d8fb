// Stand-in for the Facebook SDK's suggested-events view hierarchy helper under its R8 name c_2 (see
// com.facebook.FacebookSdk): a(root) lists the views under root that have click listeners, d(view) gives the text of
// a view and of the views under it.
package com.facebook.appevents.suggestedevents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static List<View> a(View root) {
        List<View> views = new ArrayList<>();
        if (root.hasOnClickListeners()) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(a(group.getChildAt(i)));
            }
        }
        return views;
    }

    public static String d(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String childText = d(group.getChildAt(i));
                if (!childText.isEmpty()) {
                    text.append(text.length() > 0 ? " " : "").append(childText);
                }
            }
        }
        return text.toString();
    }
}
