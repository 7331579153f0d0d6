/*
 * Gson-mapped reply with a success flag, a message and a single Offer under offer, null when that
 * key is absent.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("offer")
    @Expose
    public Offer offer;

}
