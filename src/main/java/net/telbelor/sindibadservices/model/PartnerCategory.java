/*
 * Serializable Gson model of one partner category: id, name, country code, media string and a
 * partner count, read through getters.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartnerCategory implements Serializable {

    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("id")
    @Expose
    public Integer id;

    /**
     * media is kept as the raw string from the JSON.
     */
    @SerializedName("media")
    @Expose
    public String media;

    /**
     * nb_partners is an Integer count, null when the key is missing.
     */
    @SerializedName("nb_partners")
    @Expose
    public Integer nbPartners;

    @SerializedName("name")
    @Expose
    public String name;


    public String getCountryCode() {
        return countryCode;
    }

    public Integer getId() {
        return id;
    }

    public String getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public Integer getNbPartners() {
        return nbPartners;
    }

}
