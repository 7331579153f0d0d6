/*
 * Generic backend reply parsed by Gson: a message, a success flag and optional index and name
 * values.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    /**
     * Static, so Gson neither reads nor writes it.
     */
    public static final String TAG = "api_response";

    @SerializedName("msg")
    @Expose
    public String msg;

    /**
     * Primitive boolean, so a reply without a success key reads as false.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    @SerializedName("index")
    @Expose
    public Integer index;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("name_i")
    @Expose
    public String nameWithIndex;
}
