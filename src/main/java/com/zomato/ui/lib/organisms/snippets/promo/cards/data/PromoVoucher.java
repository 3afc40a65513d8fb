package com.zomato.ui.lib.organisms.snippets.promo.cards.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promo code offered on a cart: its offer, and the discount it gives that cart or why it can't be used on it.
 */
public class PromoVoucher implements Serializable {
    @Expose
    @SerializedName("code")
    private final String voucherCode;
    @Expose
    @SerializedName("title")
    private final String title;
    @Expose
    @SerializedName("subtitle")
    private final String subtitle;
    @Expose
    @SerializedName("discount")
    private final Integer discount;
    @Expose
    @SerializedName("error")
    private final String error;

    public PromoVoucher(String voucherCode, String title, String subtitle, Integer discount, String error) {
        this.voucherCode = voucherCode;
        this.title = title;
        this.subtitle = subtitle;
        this.discount = discount;
        this.error = error;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The rupees it takes off the cart; null when it can't be used on it. */
    public Integer getDiscount() {
        return discount;
    }

    /** Why it can't be used on the cart; null when it can. */
    public String getError() {
        return error;
    }
}
