/*
 * Request body for a social sign-in, serialized by Gson under the JSON keys in each annotation;
 * note that socialId goes out as "id" and fcmToken as "fcm_token".
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.SerializedName;

public class SocialLoginRequest {

    @SerializedName("token")
    public String token;
    @SerializedName("id")
    public String socialId;
    @SerializedName("email")
    public String email;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("fcm_token")
    public String fcmToken;

    /**
     * device and type are not constructor arguments: the constructor always fills them, and since
     * they are public a caller can still change them before the body is sent.
     */
    @SerializedName("device")
    public String device;
    @SerializedName("type")
    public Integer type;

    /**
     * A social sign-in: the provider's token and account, fixed to "mobile" and 1 like LoginRequest.
     */
    public SocialLoginRequest(String token, String socialId, String email, String firstName, String lastName, String fcmToken) {
        this.token = token;
        this.socialId = socialId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fcmToken = fcmToken;
        device = "mobile";
        type = 1;
    }
}
