/*
 * One purchasable card offer as parsed by Gson, with price, background image path and coupon
 * counts.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardOffer {

    @Expose
    @SerializedName("id_card")
    public Integer id;

    public String name;

    public Integer expiration;

    @Expose
    @SerializedName("unit_price")
    public double unitPrice;

    @Expose
    @SerializedName("background")
    public String image;

    @Expose
    @SerializedName("nb_coupon")
    public Integer couponsNumber;

    @Expose
    @SerializedName("nb_coupon_big_price")
    public Integer couponsBigPriceNumber;


    /**
     * Joins the backend base address and the relative background path; a null image gives text
     * ending in "null".
     */
    public String getFullImage() {
        return "https://travel-backend.example/" + image;
    }
}
