/*
 * Login request body that Gson writes as JSON, carrying the username, password and
 * push-notification token plus fixed device and type values.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    @SerializedName("fcm_token")
    public String fcmToken;

    @SerializedName("device")
    public String device;
    @SerializedName("type")
    public Integer type;



    /**
     * fcmToken is stored as given, so passing null writes a null token, or omits it if the Gson
     * instance skips nulls.
     */
    public LoginRequest(String username, String password, String fcmToken) {
        this.username = username;
        this.password = password;
        this.fcmToken = fcmToken;
        // Fixed values: every request built here sends device "mobile" and type 1.
        device = "mobile";
        type = 1;
    }
}
