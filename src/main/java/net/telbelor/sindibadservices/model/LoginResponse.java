/*
 * Holds a Gson-parsed login reply with a message, a success flag, the User object and both tokens,
 * read from refresh_token and access_token.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("user")
    @Expose
    public User user;
    @SerializedName("refresh_token")
    @Expose
    public String refresh_token;
    @SerializedName("access_token")
    @Expose
    public String access_token;
}
