/*
 * Gson model of a room type, read from JSON "id" and "name"; only the id has a getter, and the
 * name is reached through toString.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    /** The spinner shows the type by its name. */
    @Override
    public String toString() {
        return name;
    }
}
