/*
 * Full reservation record as Gson reads it from JSON: reservation and user details, offer, payment
 * method, price, currency, date and status. It is Serializable, so a whole instance can be written
 * with Java serialization.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservationDetail implements Serializable {

    /**
     * Fields have package access, so code outside this package reads them only through the
     * getters.
     */
    @Expose
    @SerializedName("id_reservation")
    Integer id;

    @Expose
    @SerializedName("number")
    Integer number;

    @Expose
    @SerializedName("id_user")
    Integer idUser;

    @Expose
    @SerializedName("user_full_name")
    String userFullName;

    @Expose
    @SerializedName("user_phone")
    String userPhone;

    @Expose
    @SerializedName("user_avatar")
    String userAvatar;

    @Expose
    @SerializedName("user_email")
    String userEmail;

    @Expose
    @SerializedName("offer")
    String offer;

    /**
     * The JSON key type_payement maps to paymentMethod; the value is a boxed integer code.
     */
    @Expose
    @SerializedName("type_payement")
    Integer paymentMethod;

    /**
     * Boxed Float, so it is null when the JSON has no price.
     */
    @Expose
    @SerializedName("price")
    Float price;

    @Expose
    @SerializedName("currency")
    String currency;

    @Expose
    @SerializedName("date")
    String date;

    /**
     * Status is a boxed integer code and may be null when the key is absent.
     */
    @Expose
    @SerializedName("status")
    Integer status;

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdUser() {
        return idUser;
    }

    public Integer getNumber() {
        return number;
    }

    public String getOffer() {
        return offer;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Unboxes price into a float, so it throws NullPointerException when the JSON had no price.
     */
    public float getPrice() {
        return price;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
