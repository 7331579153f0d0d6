/*
 * Holds a Gson-parsed reply whose types array becomes the typeRooms list.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomTypesResponse {

    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("success")
    @Expose
    public Boolean success;
    /**
     * Stays null when the reply has no types key, so callers must check before iterating.
     */
    @SerializedName("types")
    @Expose
    public List<RoomType> typeRooms = null;
}
