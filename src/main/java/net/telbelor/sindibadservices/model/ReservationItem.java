/*
 * One row of a reservation list as read by Gson from JSON: offer name, status, dates, price,
 * currency, guest counts, rooms, seats and image. It is not Serializable, unlike
 * ReservationDetail.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationItem {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("name_offer")
    public String nameOffer;

    @Expose
    @SerializedName("status")
    public Integer status;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("currency")
    public String currency;

    /**
     * Boxed Double, and getPrice also returns Double, so a missing price stays null through the
     * getter.
     */
    @Expose
    @SerializedName("price")
    public Double price;

    /**
     * Type is a boxed integer code, null when absent.
     */
    @Expose
    @SerializedName("type")
    public Integer type;

    @Expose
    @SerializedName("children")
    public Integer children;

    @Expose
    @SerializedName("adults")
    public Integer adults;

    /**
     * Check-in and check-out stay raw strings from the server and are not parsed.
     */
    @Expose
    @SerializedName("check_in")
    public String checkIn;

    @Expose
    @SerializedName("check_out")
    public String checkOut;

    @Expose
    @SerializedName("rooms")
    public Integer rooms;

    /**
     * The JSON key nb_places maps to seats.
     */
    @Expose
    @SerializedName("nb_places")
    public Integer seats;

    @Expose
    @SerializedName("image")
    public String image;

    /**
     * Distinct from date: this field reads the date_reservation key, and date reads the date key.
     */
    @Expose
    @SerializedName("date_reservation")
    public String dateReservation;

    public Integer getAdults() {
        return adults;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public Integer getChildren() {
        return children;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getDateReservation() {
        return dateReservation;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNameOffer() {
        return nameOffer;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getRooms() {
        return rooms;
    }

    public Integer getSeats() {
        return seats;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }
}
