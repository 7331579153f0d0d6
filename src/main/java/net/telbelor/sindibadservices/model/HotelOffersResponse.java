/*
 * Gson-mapped reply with a success flag, a message and a list of Offer items read from the offers
 * key into hotelOffers.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelOffersResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("offers")
    @Expose
    public List<Offer> hotelOffers;

}
