/*
 * Exposes a single attribute resource id in a shared public array.
 */
package com.library.zomato.ordering;

public final class ViewAttrIds {
    public static final int[] attrIds = {2130969584};
}
