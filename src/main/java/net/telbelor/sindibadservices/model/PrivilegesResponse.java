/*
 * Gson-mapped reply with a success flag, a message and one CouponInfo object under privileges,
 * null if that key is missing.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivilegesResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("privileges")
    @Expose
    public CouponInfo privileges;
}
