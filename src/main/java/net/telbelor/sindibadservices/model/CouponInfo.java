/*
 * Describes one card a user holds, parsed by Gson: its card ID, coupon counts and activation and
 * expiration dates.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponInfo implements Serializable {

    @Expose
    @SerializedName("id_card")
    public Integer idCard;

    /**
     * Both counts are boxed, so an absent key gives null and the getters return null rather than
     * 0.
     */
    @Expose
    @SerializedName("coupons")
    public Integer coupons;

    @Expose
    @SerializedName("coupons_big_prize")
    public Integer couponsBigPrize;

    /**
     * Both dates stay as the server's strings; nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("activation_date")
    public String activationDate;

    @Expose
    @SerializedName("expiration_date")
    public String expirationDate;

    public String getActivationDate() {
        return activationDate;
    }

    public Integer getCoupons() {
        return coupons;
    }

    public Integer getCouponsBigPrize() {
        return couponsBigPrize;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public Integer getIdCard() {
        return idCard;
    }
}
