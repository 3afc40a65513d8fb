/*
 * Bundles many unrelated callback implementations into one class. Each instance holds one target
 * object and an int variant, and most interface methods cast target to the type they expect and
 * forward the call to it. Methods that serve more than one role (construct, onClick,
 * onKeyboardHidden, onKeyboardShown) switch on variant to pick the target type. An instance
 * therefore works only for the callbacks that match the object it was built with; any other
 * callback fails its cast with ClassCastException. The largest path, m, parses a panorama JSON
 * description into a panorama object, loader settings, hotspots and images, then posts the result
 * to the main thread. Other roles cover Gson object construction, joining with a separator,
 * keyboard-driven layout changes, video control visibility and gifting message state.
 */
package com.application.zomato.user.notifications;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.V;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.application.zomato.zfe.ZFEOnboardingFragment;
import com.google.android.gms.measurement.internal.W;
import com.google.android.gms.measurement.internal.d2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel;
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingFragment;
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData;
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessageDataHandler;
import com.library.zomato.ordering.order.referral.ReferralActivity;
import com.library.zomato.ordering.order.referral.ReferralViewListener;
import com.panoramagl.PLActivity;
import com.panoramagl.PLBlankPanorama;
import com.panoramagl.PLCubicPanorama;
import com.panoramagl.PLCylindricalPanorama;
import com.panoramagl.PLImage;
import com.panoramagl.PLPanoramaBase;
import com.panoramagl.PLSpherical2Panorama;
import com.panoramagl.PLSphericalPanorama;
import com.panoramagl.enumerations.PLCubeFaceOrientation;
import com.panoramagl.enumerations.PLPanoramaType;
import com.panoramagl.enumerations.PLTextureColorFormat;
import com.panoramagl.enumerations.PLViewParameterType;
import com.panoramagl.loaders.PLLoaderBase;
import com.zomato.android.zcommons.baseinterface.KeyboardListener;
import com.zomato.android.zmediakit.viewzoom.zoom.zoomy.ZoomContainer;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.library.mediakit.photos.photos.listeners.MediaViewListener;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResPageItemVM;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener;
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.ImageTextSnippetType74View;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView;
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewportProvider;
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVM;
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewCallbackAdapter implements ActionItemListener, KeyboardListener, W, ObjectConstructor,
        MessageDataHandler, ReferralViewListener, com.panoramagl.loaders.c_2, com.panoramagl.downloaders.b_2,
        ZoomContainer, MediaViewListener, ActionClickListener, VideoViewportProvider {
    /**
     * Set at construction; the String and copy constructors set 5, the Context constructor 4 and
     * the d2 constructor 3.
     */
    public final int variant;
    /**
     * Holds the object every forwarding method casts to. Its real type must match the callback
     * being invoked: for example a Class for construct with variant 7, a String separator for
     * join, or a ZWalletCartFragment for the keyboard callbacks outside variant 1.
     */
    public final Object target;

    /**
     * General constructor: the caller pairs the variant with a target of the matching type, since
     * nothing here checks that they agree.
     */
    public ViewCallbackAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public Object construct() {
        // Variant 7 treats target as a Class to allocate. Every other variant falls to the EnumMap
        // branch, which treats target as a Type.
        switch (this.variant) {
            case 7: {
                Class cls = (Class) this.target;
                try {
                    // Creates the object through UnsafeAllocator without running any constructor,
                    // so its fields start at their defaults. Any failure is rethrown as a
                    // RuntimeException that names the class.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
            default: {
                // The Type must be parameterized so that the enum key class can be read. For
                // example, EnumMap<Color, String> gives Color.class and then new
                // EnumMap(Color.class). A raw EnumMap.class is not a ParameterizedType and throws
                // JsonIOException.
                Type enumMapType = (Type) this.target;
                if (!(enumMapType instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + enumMapType.toString());
                }
                Type type = ((ParameterizedType) enumMapType).getActualTypeArguments()[0];
                // The first type argument must itself be a Class. A type variable or wildcard key
                // fails here with the same message.
                if (!(type instanceof Class)) {
                    throw new JsonIOException("Invalid EnumMap type: " + enumMapType.toString());
                }
                return new EnumMap((Class) type);
            }
        }
    }

    /**
     * Forwards to u on the d2 target with true as the first argument plus the int, exception and
     * bytes; the String and Map arguments are not passed on.
     */
    @Override
    public void e(String str, int i, IOException exception, byte[] bytes, Map map) {
        ((d2) this.target).u(true, i, exception, bytes);
    }

    /**
     * Null items throw NullPointerException here, before anything is appended for them.
     * CharSequence items are appended as they are, and any other object through its toString.
     */
    public CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    public void appendTo(StringBuilder sb, Iterator iterator) {
        // Appendable.append declares IOException even though StringBuilder never throws it.
        try {
            // The first item is written without a separator and every later item is preceded by
            // one, so the separator only ever appears between items. An empty iterator leaves sb
            // untouched.
            if (iterator.hasNext()) {
                ((Appendable) sb).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) sb).append((String) this.target);
                    ((Appendable) sb).append(toCharSequence(iterator.next()));
                }
            }
            return;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Joins the items with target as the separator. With separator ", " and items "a", "b", "c"
     * the result is "a, b, c"; an empty iterable gives "" and a single item gives just that item.
     */
    public String join(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        appendTo(sb, iterator);
        return sb.toString();
    }

    /**
     * Maps the flag to a no-content type (true to 1, false to 0), then shows the no-content view
     * while hiding the image and the affiliate buttons.
     */
    public void showNoContentView(boolean z) {
        ReferralActivity referralActivity = (ReferralActivity) this.target;
        referralActivity.noContentView.setNoContentViewType(z ? 1 : 0);
        referralActivity.noContentView.setVisibility(View.VISIBLE);
        referralActivity.imageView.setVisibility(View.GONE);
        referralActivity.affiliateButtons.setVisibility(View.GONE);
    }

    @Override
    public ViewGroup getLayout() {
        // Returns the window's decor view as the layout, or null when getWindow returns null.
        Dialog dialog = (Dialog) this.target;
        if (dialog.getWindow() != null) {
            return (ViewGroup) dialog.getWindow().getDecorView();
        }
        return null;
    }

    /**
     * Click actions are dropped when the fragment has no view model yet.
     */
    public void handleActionClick(ActionItemData actionItemData) {
        CrystalViewModel viewModel = ((CrystalTopFragmentV2) this.target).viewModel;
        if (viewModel != null) {
            viewModel.handleClickActionUsingInteractionHandler(actionItemData);
        }
    }

    @Override
    public void onClick(View view) {
        Object obj = this.target;
        // Variant 0 expects a NotificationActivityHolder and calls handleClick on its activity.
        // Every other variant expects a ResPageItemVM and fires its actionListener.
        switch (this.variant) {
            case 0:
                NotificationActivityHolder notificationActivityHolder = (NotificationActivityHolder) obj;
                notificationActivityHolder.activity.handleClick();
                return;
            default:
                ((ResPageItemVM) obj).actionListener.onAction();
                return;
        }
    }

    @Override
    public void onKeyboardHidden() {
        switch (this.variant) {
            // Variant 1 restores the content padding once the keyboard hides: base spacing on the
            // left and right, 0 at the top and size_60 at the bottom. It then calls
            // onKeyboardToggled in the same way onKeyboardShown does.
            case 1: {
                ZFEOnboardingFragment fragment = (ZFEOnboardingFragment) this.target;
                View contentView = fragment.contentView;
                if (contentView != null) {
                    contentView.setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.size_60));
                }
                ZFEOnboardingFragment.onKeyboardToggled(fragment);
                return;
            }
            default: {
                ZWalletCartFragment fragment = (ZWalletCartFragment) this.target;
                // Bring the info container back once the keyboard that hid it is gone.
                if (fragment.keyboardShown) {
                    // Clears the flag first, so a repeated hide event does nothing until
                    // onKeyboardShown sets the flag again. The info container is shown again only
                    // if the view model currently holds info data.
                    fragment.keyboardShown = false;
                    ZWalletBaseCartVM viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        LiveData<MultilineTextSnippetDataType5> infoContainerLD = viewModel.getInfoContainerLD();
                        if (infoContainerLD != null && infoContainerLD.getValue() != null) {
                            View infoContainer = fragment.infoContainer;
                            if (infoContainer != null) {
                                infoContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onKeyboardShown() {
        switch (this.variant) {
            case 1:
                // Variant 1 does no padding work on show; only onKeyboardHidden changes the
                // padding.
                ZFEOnboardingFragment.onKeyboardToggled((ZFEOnboardingFragment) this.target);
                return;
            default: {
                ZWalletCartFragment fragment = (ZWalletCartFragment) this.target;
                // The flag is set even when there is no visible container to hide.
                // onKeyboardHidden relies on it to decide whether to restore the container.
                fragment.keyboardShown = true;
                View infoContainer = fragment.infoContainer;
                if (infoContainer != null && infoContainer.getVisibility() == View.VISIBLE) {
                    View visibleContainer = fragment.infoContainer;
                    if (visibleContainer != null) {
                        visibleContainer.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }

    /**
     * The three loader callbacks q, r and l all call Jg on the activity and ignore the loader and
     * String arguments.
     */
    @Override
    public void q(PLLoaderBase pLLoaderBase, String str) {
        ((PLActivity) this.target).Jg();
    }

    @Override
    public void r(PLLoaderBase pLLoaderBase) {
        ((PLActivity) this.target).Jg();
    }

    @Override
    public void l(PLLoaderBase pLLoaderBase) {
        ((PLActivity) this.target).Jg();
    }

    @Override
    public void m(byte[] bArr) {
        // Target must be the b_2 loader. Parsed values are written onto its fields, and any
        // Throwable thrown at any step below is handed to its q1 in the catch at the end.
        com.panoramagl.loaders.b_2 loader = (com.panoramagl.loaders.b_2) this.target;
        try {
            // The bytes are decoded as UTF-8 and parsed into h, which every later step reads.
            // Malformed JSON or a missing urlBase or type key throws and goes to q1.
            loader.h = new JSONObject(new String(bArr, "utf-8"));
            String trim = loader.h.getString("urlBase").trim();
            if (!com.panoramagl.loaders.b_2.t1(trim) && !trim.startsWith("res://") && !trim.startsWith("file://")) {
                throw new RuntimeException("urlBase property is wrong");
            }
            String trim2 = loader.h.getString("type").trim();
            int typeIndex;
            // Matching is exact after trimming, with no change of case. "cubic" maps to 2 and
            // selects PLCubicPanorama, but "Cubic" maps to -1 and ends in "Panorama type is
            // wrong".
            switch (trim2) {
                case "cylindrical":
                    typeIndex = 3;
                    break;
                case "cubic":
                    typeIndex = 2;
                    break;
                case "spherical":
                    typeIndex = 0;
                    break;
                case "spherical2":
                    typeIndex = 1;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }
            PLPanoramaType pLPanoramaType;
            PLPanoramaBase pLPanoramaBase;
            // Each index chooses both the enum used for later checks and the concrete panorama
            // object that receives images and hotspots.
            if (typeIndex == 0) {
                pLPanoramaType = PLPanoramaType.PLPanoramaTypeSpherical;
                pLPanoramaBase = new PLSphericalPanorama();
            } else if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex == 3) {
                        pLPanoramaType = PLPanoramaType.PLPanoramaTypeCylindrical;
                        pLPanoramaBase = new PLCylindricalPanorama();
                    } else {
                        throw new RuntimeException("Panorama type is wrong");
                    }
                } else {
                    pLPanoramaType = PLPanoramaType.PLPanoramaTypeCubic;
                    pLPanoramaBase = new PLCubicPanorama();
                }
            } else {
                pLPanoramaType = PLPanoramaType.PLPanoramaTypeSpherical2;
                pLPanoramaBase = new PLSpherical2Panorama();
            }
            // Defaults to RGBA8888. The optional value is trimmed and upper-cased, so " rgb565 "
            // selects RGB565, while any unrecognised string keeps the default.
            PLTextureColorFormat pLTextureColorFormat = PLTextureColorFormat.PLTextureColorFormatRGBA8888;
            if (loader.h.has("imageColorFormat")) {
                String upperCase = loader.h.getString("imageColorFormat").trim().toUpperCase(Locale.US);
                if (upperCase.equals("RGB565")) {
                    pLTextureColorFormat = PLTextureColorFormat.PLTextureColorFormatRGB565;
                } else if (upperCase.equals("RGBA4444")) {
                    pLTextureColorFormat = PLTextureColorFormat.PLTextureColorFormatRGBA4444;
                }
            }
            // Height applies only to cylindrical panoramas and only when positive. A height of 2.0
            // sets R to 2.0 and S to 1.0; a height of 0 or less is ignored.
            if (pLPanoramaType == PLPanoramaType.PLPanoramaTypeCylindrical && loader.h.has("height")) {
                float f = (float) loader.h.getDouble("height");
                if (f > 0.0f) {
                    ((PLCylindricalPanorama) pLPanoramaBase).R = f;
                    ((PLCylindricalPanorama) pLPanoramaBase).S = f * 0.5f;
                }
            }
            // Division counts are applied only when the panorama is an instance of n. For other
            // types the key is ignored.
            if (loader.h.has("divisions") && (pLPanoramaBase instanceof com.panoramagl.n)) {
                JSONObject jSONObject = loader.h.getJSONObject("divisions");
                if (jSONObject.has("preview")) {
                    ((com.panoramagl.n) pLPanoramaBase).F(jSONObject.getInt("preview"));
                }
                if (jSONObject.has("panorama")) {
                    ((com.panoramagl.n) pLPanoramaBase).y(jSONObject.getInt("panorama"));
                }
            }
            com.panoramagl.m currentPanorama = loader.b.zb();
            // j is PLViewParameterType.a(0) when zb returns null, returns a PLBlankPanorama, or
            // the JSON has no keep key. Otherwise j is built from the keep string.
            loader.j = (currentPanorama == null || (currentPanorama instanceof PLBlankPanorama) || !loader.h.has("keep")) ? PLViewParameterType.a(0) : PLViewParameterType.b(loader.h.getString("keep"));
            // Each of the four sections that follow (reset, scrolling, inertia, accelerometer)
            // runs only when its matching flag in j (a, b, c, d) is false and the key is present.
            // A set flag skips that whole section.
            if (!loader.j.a && loader.h.has("reset")) {
                JSONObject jSONObject2 = loader.h.getJSONObject("reset");
                if (jSONObject2.has("enabled")) {
                    loader.b.f7(jSONObject2.getBoolean("enabled"));
                }
                if (jSONObject2.has("numberOfTouches")) {
                    loader.b.A7(jSONObject2.getInt("numberOfTouches"));
                }
                if (jSONObject2.has("shake")) {
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("shake");
                    if (jSONObject3.has("enabled")) {
                        loader.b.Cc(jSONObject3.getBoolean("enabled"));
                    }
                    if (jSONObject3.has("threshold")) {
                        loader.b.Cb((float) jSONObject3.getDouble("threshold"));
                    }
                }
            }
            if (!loader.j.b && loader.h.has("scrolling")) {
                JSONObject jSONObject4 = loader.h.getJSONObject("scrolling");
                if (jSONObject4.has("enabled")) {
                    loader.b.Vc(jSONObject4.getBoolean("enabled"));
                }
                if (jSONObject4.has("minDistanceToEnableScrolling")) {
                    loader.b.me(jSONObject4.getInt("minDistanceToEnableScrolling"));
                }
            }
            if (!loader.j.c && loader.h.has("inertia")) {
                JSONObject jSONObject5 = loader.h.getJSONObject("inertia");
                if (jSONObject5.has("enabled")) {
                    loader.b.m5(jSONObject5.getBoolean("enabled"));
                }
                if (jSONObject5.has("interval")) {
                    loader.b.rd((float) jSONObject5.getDouble("interval"));
                }
            }
            if (!loader.j.d && loader.h.has("accelerometer")) {
                JSONObject jSONObject6 = loader.h.getJSONObject("accelerometer");
                if (jSONObject6.has("enabled")) {
                    loader.b.ze(jSONObject6.getBoolean("enabled"));
                }
                if (jSONObject6.has("interval")) {
                    loader.b.d4((float) jSONObject6.getDouble("interval"));
                }
                if (jSONObject6.has("sensitivity")) {
                    loader.b.V5((float) jSONObject6.getDouble("sensitivity"));
                }
                if (jSONObject6.has("leftRightEnabled")) {
                    loader.b.q4(jSONObject6.getBoolean("leftRightEnabled"));
                }
                if (jSONObject6.has("upDownEnabled")) {
                    loader.b.J3(jSONObject6.getBoolean("upDownEnabled"));
                }
            }
            // images is required: getJSONObject throws when it is absent, and that throw sends the
            // error to q1.
            JSONObject jSONObject7 = loader.h.getJSONObject("images");
            boolean hasPreview = jSONObject7.has("preview");
            if (hasPreview) {
                // The preview path is resolved against urlBase through p1. When t1 accepts it, the
                // bytes are fetched by calling z on a c_2 directly in this method. Otherwise the
                // preview is loaded through r1 using the chosen color format.
                String previewUrl = com.panoramagl.loaders.b_2.p1(jSONObject7.getString("preview"), trim);
                if (com.panoramagl.loaders.b_2.t1(previewUrl)) {
                    byte[] previewBytes = new com.panoramagl.downloaders.c_2(previewUrl).z();
                    // hasPreview is downgraded to false when the load yields null. That decides
                    // whether a missing images.image is an error and is also passed to each cube
                    // face.
                    hasPreview = previewBytes != null;
                    if (hasPreview) {
                        pLPanoramaBase.G1(new PLImage(previewBytes));
                    }
                } else {
                    PLImage previewImage = loader.r1(previewUrl, pLTextureColorFormat);
                    hasPreview = previewImage != null;
                    if (hasPreview) {
                        pLPanoramaBase.G1(previewImage);
                    }
                }
            }
            // k starts the hotspot loop empty and is emptied again after the loop.
            if (loader.k.size() > 0) {
                loader.k.clear();
            }
            // hotspots is required as an array; a missing key throws and goes to q1.
            JSONArray jSONArray = loader.h.getJSONArray("hotspots");
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject8 = jSONArray.getJSONObject(i);
                // Entries without an image are skipped. Missing fields default to id -1, atv 0,
                // ath 0, width 0.1 and height 0.1.
                if (jSONObject8 != null && jSONObject8.has("image")) {
                    long id = jSONObject8.has("id") ? jSONObject8.getLong("id") : -1L;
                    float atv = jSONObject8.has("atv") ? (float) jSONObject8.getDouble("atv") : 0.0f;
                    float ath = jSONObject8.has("ath") ? (float) jSONObject8.getDouble("ath") : 0.0f;
                    float width = jSONObject8.has("width") ? (float) jSONObject8.getDouble("width") : 0.1f;
                    com.panoramagl.hotspots.c_2 hotspot = new com.panoramagl.hotspots.c_2(id, atv, ath, width, jSONObject8.has("height") ? (float) jSONObject8.getDouble("height") : 0.1f);
                    // The alpha value is both stored in s and passed to c.
                    if (jSONObject8.has("alpha")) {
                        float alpha = (float) jSONObject8.getDouble("alpha");
                        hotspot.s = alpha;
                        hotspot.c(alpha);
                    }
                    if (jSONObject8.has("overAlpha")) {
                        hotspot.I = (float) jSONObject8.getDouble("overAlpha");
                    }
                    if (jSONObject8.has("onClick")) {
                        String string = jSONObject8.getString("onClick");
                        // onClick is stored trimmed.
                        hotspot.H = string != null ? string.trim() : null;
                    }
                    // Each hotspot's image is loaded through v1 against urlBase before the hotspot
                    // is added to the panorama.
                    loader.v1(hotspot, jSONObject8.getString("image"), trim, pLTextureColorFormat);
                    pLPanoramaBase.D1(hotspot);
                }
            }
            loader.k.clear();
            // Cubic panoramas load six faces, front, back, left, right, up and down, each from the
            // images key of the same name. No check for a missing image runs on this path.
            if (pLPanoramaType == PLPanoramaType.PLPanoramaTypeCubic) {
                PLCubicPanorama pLCubicPanorama = (PLCubicPanorama) pLPanoramaBase;
                loader.u1(pLCubicPanorama, PLCubeFaceOrientation.PLCubeFaceOrientationFront, jSONObject7, "front", trim, hasPreview, pLTextureColorFormat);
                loader.u1(pLCubicPanorama, PLCubeFaceOrientation.PLCubeFaceOrientationBack, jSONObject7, "back", trim, hasPreview, pLTextureColorFormat);
                loader.u1(pLCubicPanorama, PLCubeFaceOrientation.PLCubeFaceOrientationLeft, jSONObject7, "left", trim, hasPreview, pLTextureColorFormat);
                loader.u1(pLCubicPanorama, PLCubeFaceOrientation.PLCubeFaceOrientationRight, jSONObject7, "right", trim, hasPreview, pLTextureColorFormat);
                loader.u1(pLCubicPanorama, PLCubeFaceOrientation.PLCubeFaceOrientationUp, jSONObject7, "up", trim, hasPreview, pLTextureColorFormat);
                loader.u1(pLCubicPanorama, PLCubeFaceOrientation.PLCubeFaceOrientationDown, jSONObject7, "down", trim, hasPreview, pLTextureColorFormat);
            } else if (jSONObject7.has("image")) {
                String imageUrl = com.panoramagl.loaders.b_2.p1(jSONObject7.getString("image"), trim);
                if (com.panoramagl.loaders.b_2.t1(imageUrl)) {
                    // When t1 accepts the image path, loading is queued on Yf with a d_2 callback
                    // that carries the panorama and color format. Otherwise the image is loaded
                    // directly, through r1 for spherical2 and through s1 for panoramas that are
                    // instances of n.
                    loader.b.Yf().a(new com.panoramagl.downloaders.c_2(imageUrl, loader.new d_2(pLPanoramaBase, pLTextureColorFormat)));
                } else if (pLPanoramaType == PLPanoramaType.PLPanoramaTypeSpherical2) {
                    ((PLSpherical2Panorama) pLPanoramaBase).C(loader.r1(imageUrl, pLTextureColorFormat));
                } else if (pLPanoramaBase instanceof com.panoramagl.n) {
                    ((com.panoramagl.n) pLPanoramaBase).C(loader.s1(imageUrl, pLTextureColorFormat));
                }
            } else if (!hasPreview) {
                // Fails only when there is neither an image key nor a loaded preview; a working
                // preview alone is enough.
                throw new RuntimeException("images.image and images.preview properties not exist");
            }
            if (jSONObject7.has("preload")) {
                // preload overrides i only when the key is present. Whenever i ends up true, Yf's
                // start is called.
                loader.i = jSONObject7.getBoolean("preload");
            }
            if (loader.i) {
                loader.b.Yf().start();
            }
            // Posts an a_2 carrying the loader and the new panorama to the main looper of b's
            // context, so that step runs on the main thread rather than on the thread calling m.
            new Handler(loader.b.getContext().getMainLooper()).post(new com.panoramagl.loaders.a_2(loader, pLPanoramaBase));
        } catch (Throwable th) {
            loader.q1(th);
        }
    }

    @Override
    public void a(PLLoaderBase pLLoaderBase) {
        ((PLActivity) this.target).getClass();
    }

    @Override
    public void j(String str) {
        // Wraps the message in an Exception and reports it through the same q1 path that m uses
        // for parse failures.
        Exception exc = new Exception(str);
        ((com.panoramagl.loaders.b_2) this.target).q1(exc);
    }

    @Override
    public void A() {
    }

    @Override
    public void D() {
    }

    @Override
    public void G() {
    }

    @Override
    public void H() {
    }

    @Override
    public void updateSeekbarTime() {
        // Sets the seekbar time text from the view model, or clears it to null when there is no
        // view model. Nothing happens when the view has no seekbar time view.
        MediaSnippetType1VideoView mediaSnippetType1VideoView = (MediaSnippetType1VideoView) this.target;
        TextView seekbarTime = mediaSnippetType1VideoView.getSeekbarTime();
        if (seekbarTime != null) {
            VideoAllControlsType1VM videoVM = mediaSnippetType1VideoView.getVideoVM();
            seekbarTime.setText(videoVM != null ? videoVM.seekbarTimeText : null);
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public MessagaData getMessageData() {
        // Returns the current message LiveData value, which is null until a value has been set.
        return (MessagaData) ((GiftingFragment) this.target).getViewModel().getMessageLd().getValue();
    }

    @Override
    public void setMessageData(MessagaData messagaData) {
        // Stores the new message, then refreshes the proceed button data only if proceed is
        // enabled at that moment.
        GiftingFragment giftingFragment = (GiftingFragment) this.target;
        giftingFragment.getViewModel().get_messageLd().setValue(messagaData);
        if (giftingFragment.getViewModel().isProceedEnabled()) {
            giftingFragment.getViewModel().updateProceedButtonData();
        }
    }

    @Override
    public void g() {
    }

    @Override
    public int getViewportHeight() {
        // Uses the image height from the current snippet data. It falls back to defaultImageSize
        // when there is no data or the height is null; getViewportWidth follows the same rule for
        // the width.
        ImageTextSnippetType74View snippetView = (ImageTextSnippetType74View) this.target;
        V3ImageTextSnippetDataType74 v3ImageTextSnippetDataType74 = snippetView.currentData;
        if (v3ImageTextSnippetDataType74 != null) {
            Integer imageHeight = v3ImageTextSnippetDataType74.getImageHeight();
            if (imageHeight != null) {
                return imageHeight.intValue();
            }
        }
        return snippetView.defaultImageSize;
    }

    @Override
    public int getViewportWidth() {
        ImageTextSnippetType74View snippetView = (ImageTextSnippetType74View) this.target;
        V3ImageTextSnippetDataType74 v3ImageTextSnippetDataType74 = snippetView.currentData;
        if (v3ImageTextSnippetDataType74 != null) {
            Integer imageWidth = v3ImageTextSnippetDataType74.getImageWidth();
            if (imageWidth != null) {
                return imageWidth.intValue();
            }
        }
        return snippetView.defaultImageSize;
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }

    @Override
    public void k() {
    }

    @Override
    public boolean dropCropParams() {
        // Always returns false, whatever the target.
        return false;
    }

    @Override
    public void n() {
    }

    @Override
    public void updateSeekbarTimeVisibility() {
        MediaSnippetType1VideoView mediaSnippetType1VideoView = (MediaSnippetType1VideoView) this.target;
        View seekbarTime = mediaSnippetType1VideoView.getSeekbarTime();
        VideoAllControlsType1VM videoVM = mediaSnippetType1VideoView.getVideoVM();
        // Shown only when a view model exists and reports VISIBLE; no model hides the seekbar time. The
        // time text is refreshed after the visibility change.
        seekbarTime.setVisibility((videoVM == null || videoVM.getSeekbarTimeVisibility() != View.VISIBLE) ? View.GONE : View.VISIBLE);
        // The view model is read again after the visibility change, and refreshSeekbarTime runs
        // only when one exists.
        VideoAllControlsType1VM videoVM2 = mediaSnippetType1VideoView.getVideoVM();
        if (videoVM2 != null) {
            videoVM2.refreshSeekbarTime();
        }
    }

    @Override
    public void updateMuteButtonVisibility() {
        MediaSnippetType1VideoView mediaSnippetType1VideoView = (MediaSnippetType1VideoView) this.target;
        View muteButton = mediaSnippetType1VideoView.getMuteButton();
        VideoAllControlsType1VM videoVM = mediaSnippetType1VideoView.getVideoVM();
        // Shown only when a view model exists and reports VISIBLE; otherwise hidden.
        muteButton.setVisibility((videoVM == null || videoVM.getMuteButtonVisibility() != View.VISIBLE) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void u() {
    }

    @Override
    public void v() {
    }

    @Override
    public void w() {
    }

    /**
     * Builds a chain of g_2 providers from a V made with the context and 8, using the integrity
     * classes' default values. The outermost provider becomes the target, and the variant is fixed
     * at 4.
     */
    public ViewCallbackAdapter(Context context) {
        this.variant = 4;
        V v = new V(context, 8);
        com.google.android.play.integrity.internal.g_2 baseProvider = com.google.android.play.integrity.internal.g_2.b(com.google.android.play.core.integrity.d_2.a);
        com.google.android.play.core.integrity.m defaults = com.google.android.play.core.integrity.s.a;
        com.google.android.play.core.integrity.q requestHandler = new com.google.android.play.core.integrity.q(v, defaults);
        com.google.android.play.integrity.internal.g_2 managerProvider = com.google.android.play.integrity.internal.g_2.b(new com.google.android.play.core.integrity.j_2(v,
                baseProvider, requestHandler, defaults));
        this.target = com.google.android.play.integrity.internal.g_2.b(new com.google.android.play.core.integrity.c_2(managerProvider));
    }

    /**
     * The String argument is neither stored nor used; only the callback becomes the target, under
     * variant 3.
     */
    public ViewCallbackAdapter(d2 callback, String str) {
        this.variant = 3;
        this.target = callback;
    }

    /**
     * Builds a joiner whose separator is target; a null separator is rejected at once.
     */
    public ViewCallbackAdapter(String separator) {
        this.variant = 5;
        Objects.requireNonNull(separator);
        this.target = separator;
    }

    /**
     * Copies only the separator. The prototype's target must be a String, as set by the String
     * constructor, or the cast throws ClassCastException.
     */
    public ViewCallbackAdapter(ViewCallbackAdapter prototype) {
        this.variant = 5;
        this.target = (String) prototype.target;
    }
}
