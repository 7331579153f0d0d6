/*
 * Holds four int values parsed by Gson, readable only through getters; with no setters, Gson
 * reflection is the only path here that fills them, and a missing key leaves 0.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserType {

    @SerializedName("isAgent")
    @Expose
    private int isAgent;
    @SerializedName("isProvider")
    @Expose
    private int isProvider;
    @SerializedName("isSubAgent")
    @Expose
    private int isSubAgent;
    @SerializedName("type_provider")
    @Expose
    private int typeProvider;

    public int getIsAgent() {
        return isAgent;
    }

    public int getIsProvider() {
        return isProvider;
    }

    public int getIsSubAgent() {
        return isSubAgent;
    }

    public int getTypeProvider() {
        return typeProvider;
    }
}
