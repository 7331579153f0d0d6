/*
 * Gson-mapped flags for authFacebook and authGoogle; as primitives, each stays false when its key
 * is absent.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthMethods {

    @Expose
    @SerializedName("authFacebook")
    public boolean authFacebook;
    @SerializedName("authGoogle")
    @Expose
    public boolean authGoogle;
}
