/*
 * Gson-mapped reply with a success flag, a message and the Notification list under notifications;
 * the list is null if that key is missing.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("notifications")
    @Expose
    public List<Notification> notifications;

}
