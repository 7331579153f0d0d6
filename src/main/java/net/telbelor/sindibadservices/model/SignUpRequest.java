/*
 * Sign-up payload that Gson writes out with snake_case keys; the constructor fills every field
 * except token and referent, and setToken adds the token afterwards.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName("emailOrPhone")
    public String emailOrPhone;

    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("birth_date")
    public String birthDate;

    /**
     * Primitive int, so it is always written, even when 0.
     */
    @SerializedName("gender")
    public int gender;

    @SerializedName("password")
    public String password;
    /**
     * Both password fields are copied as given; nothing here compares them.
     */
    @SerializedName("confirm_password")
    public String confirmPassword;

    @SerializedName("token")
    public String token;

    @SerializedName("country")
    public String country;

    /**
     * referent has no setter or constructor argument, so it stays null unless assigned directly.
     */
    @SerializedName("referent")
    public String referent;

    public SignUpRequest(String emailOrPhone, String firstName, String lastName, String birthDate, String password, String confirmPassword, String country, int gender) {
        this.emailOrPhone = emailOrPhone;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.country = country;
        this.gender = gender;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
