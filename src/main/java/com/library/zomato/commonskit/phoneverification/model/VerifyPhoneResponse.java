/*
 * Holds a phone verification reply, which Gson fills from the JSON keys named in each field's
 * SerializedName and which is read back through getters only.
 */
package com.library.zomato.commonskit.phoneverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer to a phone verification step: whether the number is verified, or the request
 * that the code typed next belongs to.
 */
public class VerifyPhoneResponse implements Serializable {
    /**
     * Gson writes these private fields by reflection. A key missing from the JSON leaves an int
     * field at 0 and a String field null.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("verified")
    @Expose
    private int verified;
    @SerializedName("login_required")
    @Expose
    private int loginRequired;
    /**
     * The id is parsed as an int, so a non-numeric value makes Gson fail on the whole response.
     */
    @SerializedName("verification_request_id")
    @Expose
    private int verificationRequestId;
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getVerified() {
        return verified;
    }

    public int getLoginRequired() {
        return loginRequired;
    }

    public int getVerificationRequestId() {
        return verificationRequestId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
