/*
 * Holds one advertisement as Gson reads it from JSON, with each field tied to its JSON key by
 * @SerializedName. It is Serializable, so instances can be written with Java serialization.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdItem implements Serializable {

    /**
     * Boxed Integer, so a missing or null idAd key leaves this null rather than 0, and getIdAd
     * then returns null.
     */
    @SerializedName("idAd")
    @Expose
    public Integer idAd;


    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("nameAd")
    @Expose
    public String nameAd;
    @SerializedName("titleAd")
    @Expose
    public String titleAd;

    /**
     * Kept as a String, so the discount text is used exactly as the JSON gives it.
     */
    @SerializedName("discountAd")
    @Expose
    public String discountAd;

    public String getDiscountAd() {
        return discountAd;
    }

    public Integer getIdAd() {
        return idAd;
    }

    public String getImage() {
        return image;
    }

    public String getNameAd() {
        return nameAd;
    }

    public String getTitleAd() {
        return titleAd;
    }
}
