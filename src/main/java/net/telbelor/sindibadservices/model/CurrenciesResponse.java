/*
 * Gson-parsed reply carrying a success flag, a message and a list of currencies.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrenciesResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;

    /**
     * The JSON array under the data key is read into this list, one Currency per element; an
     * absent key leaves it null.
     */
    @SerializedName("data")
    @Expose
    public List<Currency> currencies;
}
