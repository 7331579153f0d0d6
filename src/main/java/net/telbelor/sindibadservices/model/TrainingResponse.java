/*
 * Holds a Gson-parsed reply with a message, success flag and one Training object under the key
 * training.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingResponse {

    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("training")
    @Expose
    public Training training;
}
