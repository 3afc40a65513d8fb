package com.zomato.ui.atomiclib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Names a snippet of a page, so that later updates can find it.
 */
public class IdentificationData implements Serializable {
    @Expose
    @SerializedName("id")
    private final String id;

    public IdentificationData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
