/*
 * Gson-parsed reply to a document upload, holding a message, a success flag and a type code.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadDocumentResponse implements Serializable {

    /**
     * Static, so Gson does not read or write it.
     */
    public static final String TAG = "AdiResponseUploadDocument";

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("success")
    @Expose
    public boolean success;

    /**
     * Boxed, so a reply without type leaves this null, while a missing success reads as false.
     */
    @SerializedName("type")
    @Expose
    public Integer type;
}
