/*
 * Gson model of one partner with contact details, name, city, domain and two avatar strings, read
 * only through getters once Gson fills the public fields. It implements Serializable so it can be
 * passed by Java serialization.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Partner implements Serializable {

    /**
     * The JSON key id lands in idPartner, so the getter is getIdPartner, not getId.
     */
    @SerializedName("id")
    @Expose
    public Integer idPartner;

    /**
     * The city comes as an id and a name; they are not cross-checked here.
     */
    @SerializedName("id_city")
    @Expose
    public Integer idCity;

    @SerializedName("name_city")
    @Expose
    public String nameCity;

    /**
     * nb_services is a count held as an Integer, null if absent.
     */
    @SerializedName("nb_services")
    @Expose
    public Integer nbServices;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("first_name")
    @Expose
    public String firstName;

    @SerializedName("last_name")
    @Expose
    public String lastName;

    @SerializedName("id_domain")
    @Expose
    public Integer idDomain;

    /**
     * avatar and partner_avatar are separate keys, and both are kept.
     */
    @SerializedName("avatar")
    @Expose
    public String avatar;

    @SerializedName("partner_avatar")
    @Expose
    public String partnerAvatar;


    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getIdCity() {
        return idCity;
    }

    public Integer getIdDomain() {
        return idDomain;
    }

    public Integer getIdPartner() {
        return idPartner;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNameCity() {
        return nameCity;
    }

    public Integer getNbServices() {
        return nbServices;
    }

    public String getPartnerAvatar() {
        return partnerAvatar;
    }

    public String getPhone() {
        return phone;
    }

}
