/*
 * Minimal Gson-parsed reply holding only a success flag and a message.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuccessMessageResponse implements Serializable {

    public static final String TAG = "api_response_success_msg";

    /**
     * Primitive, so a reply without the success key reads as false.
     */
    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("msg")
    public String msg;
}
