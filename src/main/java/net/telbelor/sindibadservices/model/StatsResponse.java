/*
 * Holds a Gson-parsed reply carrying a BookingStats object under stats, with a message and success
 * flag.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsResponse {

    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("stats")
    @Expose
    public BookingStats stats;
    @SerializedName("success")
    @Expose
    public Boolean success;
}
