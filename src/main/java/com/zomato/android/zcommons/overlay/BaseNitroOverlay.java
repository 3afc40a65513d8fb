/*
 * Renders a NitroOverlayData onto a frame that holds a centred progress bar and message text, plus
 * an optional shimmer layout inflated behind them. Every change goes through setItem, which
 * recomputes visibility, height, shimmer, progress bar, message, tap handling and background from
 * the item. setOverlayType and setSizeType change the current item, or a new NitroOverlayData when
 * none is set, and then call setItem. The shimmer view is inflated again only when its layout id
 * differs from shimmerLayoutId.
 */
package com.zomato.android.zcommons.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.application.zomato.R;
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener;

/**
 * The overlay a page shows over its content while it loads or when it has nothing to show.
 * {@link NitroOverlayData#getOverlayType()}: 0 hides it, 1 shows the no-content message (the item's
 * {@link NoContentViewData} title, else a default text), 2 and 3 show the progress bar.
 */
public class BaseNitroOverlay<T extends NitroOverlayData> extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;
    @Nullable
    private T item;
    @Nullable
    private View shimmerView;
    private int shimmerLayoutId;

    public BaseNitroOverlay(Context context) {
        this(context, null, 0);
    }

    public BaseNitroOverlay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNitroOverlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // With a null item the overlay starts GONE, with its progress bar and message hidden.
        setItem(null);
    }

    /** The overlay type of the current item; 0 (hidden) without one. */
    public int getOverlayType() {
        return item != null ? item.getOverlayType() : 0;
    }

    /** Shows overlay [type], keeping the current item's other settings. */
    @SuppressWarnings("unchecked")
    public void setOverlayType(int type) {
        // Writes into the existing item, so the object the caller passed to setItem changes too.
        T data = item != null ? item : (T) new NitroOverlayData();
        data.setOverlayType(type);
        setItem(data);
    }

    /** Sets the overlay's size type (1 fills the page), keeping the current item's other settings. */
    @SuppressWarnings("unchecked")
    public void setSizeType(int sizeType) {
        T data = item != null ? item : (T) new NitroOverlayData();
        data.setSizeType(sizeType);
        setItem(data);
    }

    @Nullable
    public T getItem() {
        return item;
    }

    public void setItem(@Nullable T data) {
        item = data;
        int type = data != null ? data.getOverlayType() : 0;
        setVisibility(type == 0 ? GONE : VISIBLE);
        // Only size type 1 changes the height, and only once layout params exist; no other size
        // type sets it back from MATCH_PARENT.
        if (data != null && data.getSizeType() == 1 && getLayoutParams() != null) {
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        int shimmerLayout = type == 3 && data != null ? data.getShimmerLayoutID() : 0;
        // For example, type 3 with shimmer layout L inflates L once and adds it at index 0, under
        // the progress bar and message; a later switch to type 2 makes shimmerLayout 0, so the
        // shimmer view is removed.
        if (shimmerLayout != shimmerLayoutId) {
            removeView(shimmerView);
            shimmerView = shimmerLayout != 0 ? LayoutInflater.from(getContext()).inflate(shimmerLayout, this, false) : null;
            shimmerLayoutId = shimmerLayout;
            if (shimmerView != null) {
                addView(shimmerView, 0);
            }
        }
        // A shimmer takes the place of the progress bar: types 2 and 3 show the bar only when
        // there is no shimmer view.
        progressBar.setVisibility((type == 2 || type == 3) && shimmerView == null ? VISIBLE : GONE);
        messageView.setVisibility(type == 1 ? VISIBLE : GONE);
        OnViewClickListener retry = data != null ? data.getNcvRefreshClickListener() : null;
        messageView.setOnClickListener(retry != null ? retry::onClick : null);
        // A null colour keeps whatever background the view last had, including one set by an
        // earlier item.
        if (data != null && data.getBgColor() != null) {
            setBackgroundColor(data.getBgColor());
        }
        NoContentViewData noContentViewData = data != null ? data.getNoContentViewData() : null;
        String title = noContentViewData != null ? noContentViewData.getTitle() : null;
        if (title != null) {
            messageView.setText(title);
        } else {
            messageView.setText(R.string.nitro_overlay_no_content);
        }
    }
}
