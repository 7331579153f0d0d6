/*
 * Holds a Gson-parsed reply with a message, success flag and one TrackingInfo record under the key
 * tracking.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingResponse {

    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("tracking")
    @Expose
    public TrackingInfo tracking;
}
