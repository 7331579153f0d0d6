/*
 * Gson-mapped reply with a primitive success flag that reads false when absent, a message and a
 * token string.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("token")
    @Expose
    public String token;

}
