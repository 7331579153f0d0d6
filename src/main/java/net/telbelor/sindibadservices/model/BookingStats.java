/*
 * Read-only Gson model of three booking counters, filled from snake_case keys and reachable only
 * through getters because the fields are private.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingStats {

    /**
     * Integer, so null rather than zero when the key is missing.
     */
    @SerializedName("new_bookings")
    @Expose
    private Integer newBookings;

    @SerializedName("total_bookings")
    @Expose
    private Integer  totalBookings;

    @SerializedName("total_offers")
    @Expose
    private Integer totalOffers;

    public Integer getNewBookings() {
        return newBookings;
    }

    public Integer getTotalBookings() {
        return totalBookings;
    }

    public Integer getTotalOffers() {
        return totalOffers;
    }

}
