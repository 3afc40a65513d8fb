package com.zomato.ui.atomiclib.data.interfaces;

import androidx.annotation.Nullable;
import com.zomato.ui.atomiclib.data.ColorData;

/**
 * List data that is drawn on a background colour of its own.
 */
public interface BgColorProvider {
    @Nullable
    ColorData getBgColor();
}
