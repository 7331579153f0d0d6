/*
 * Gson-mapped reply whose data key holds the Partner list, stored in partners, beside the success
 * flag and message.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnersResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("data")
    @Expose
    public List<Partner> partners;

}
