// Stand-in for Sceneform's ViewRenderable (Sceneform, an AR renderer, is served by no registry in the pom): r is the
// Android view it draws and k the render view that hosts r while it is drawn, whose attachment manager a lists in f
// the views attached to the scene.
package com.google.ar.sceneform.rendering;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewRenderable {
    public final View r;
    public RenderView k;

    public ViewRenderable(View r, Attachments attachments) {
        this.r = r;
        this.k = new RenderView(attachments);
        attachments.f.add(r);
    }

    public static final class RenderView {
        public final Attachments a;

        RenderView(Attachments a) {
            this.a = a;
        }
    }

    public static final class Attachments {
        public final List<View> f = new ArrayList<>();
    }
}
