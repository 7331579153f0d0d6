/*
 * Holds a Gson-parsed reply with counts of countries and partners, a status message, a success
 * flag and a nested LoyaltyProfile under the key stats.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountriesPartnersResponse {

    @SerializedName("countries")
    @Expose
    public Integer countries;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("partners")
    @Expose
    public Integer partners;
    @SerializedName("stats")
    @Expose
    public LoyaltyProfile stats;
    @SerializedName("success")
    @Expose
    public Boolean success;
}
