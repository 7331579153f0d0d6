/*
 * Gson-mapped reply with a success flag, a message and the ReservationDetail list under bookings;
 * Boolean success is null when absent.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantBookingsResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("bookings")
    public List<ReservationDetail> bookings;

}
