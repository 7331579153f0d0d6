/*
 * Gson-mapped reply with a success flag, a message and the ReservationItem list under bookings;
 * Boolean success is null, not false, when absent.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingsResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("bookings")
    public List<ReservationItem> bookings;

}
