/*
 * Gson-mapped reply with a success flag, a message and a RestaurantOffer list read from offers
 * into restaurantOffers.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantOffersResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("offers")
    @Expose
    public List<RestaurantOffer> restaurantOffers;

}
