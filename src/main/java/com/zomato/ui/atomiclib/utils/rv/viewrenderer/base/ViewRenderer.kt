/*
 * Lets code refer to BaseViewRenderer by the shorter name ViewRenderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

typealias ViewRenderer<T, VH> = BaseViewRenderer<T, VH>
