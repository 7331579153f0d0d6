/*
 * Holds a user profile parsed by Gson into public fields, plus role name constants and one helper
 * that joins the name parts. It implements Serializable, so an instance can pass whole through
 * Java serialization; the static constants are not part of that state.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    public final static String TAG = "user";
    public static final String STRATEGIC_AGENT = "strategic_agent";
    public static final String SUB_AGENT = "sub_agent";
    public static final String SERVICE_PROVIDER = "service_provider";
    public static final String CLIENT = "client";

    /**
     * id is a boxed Integer and stays null when absent, while int fields such as countryCode,
     * gender and idCard fall back to 0.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("activation_date")
    @Expose
    public String activationDate;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("birth_date")
    @Expose
    public String birthDate;
    @SerializedName("country_code")
    @Expose
    public int countryCode;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("gender")
    @Expose
    public int gender;
    @SerializedName("id_card")
    @Expose
    public int idCard;
    @SerializedName("inscription_date")
    @Expose
    public String inscriptionDate;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("nb_coupon")
    @Expose
    public int couponNumber;
    @SerializedName("nb_coupon_big_prize")
    @Expose
    public int couponNumberBigPrize;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("tel")
    @Expose
    public String tel;
    /**
     * Read as plain ints; nothing here checks that they are 0 or 1.
     */
    @SerializedName("isAgent")
    @Expose
    public int isAgent;
    @SerializedName("isProvider")
    @Expose
    public int isProvider;
    @SerializedName("isSubAgent")
    @Expose
    public int isSubAgent;
    @SerializedName("card_date")
    @Expose
    public String expirationDate;
    @SerializedName("social")
    @Expose
    public AuthMethods social;

    /**
     * Joins with a single space and no null check: firstName "A" with lastName null gives "A
     * null".
     */
    public String getFullName(){
        return this.firstName + " " + this.lastName;
    }
}
