/*
 * Gson-mapped reply with success and step1 flags, a message, an emailOrPhone value and a token; as
 * primitives, both flags read false when absent.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepResponse {

    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("step1")
    public boolean step1;
    @Expose
    @SerializedName("emailOrPhone")
    public String emailOrPhone;
    @Expose
    @SerializedName("token")
    public String token;
}
