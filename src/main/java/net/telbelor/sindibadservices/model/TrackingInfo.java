/*
 * Holds one tracking record parsed by Gson, exposed through public fields and matching read-only
 * getters; the date fields stay raw strings and nothing here parses them.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingInfo {



    /**
     * Boxed Integer fields stay null when their key is absent, so unboxing a getter result into
     * int can throw NullPointerException.
     */
    @SerializedName("begin")
    @Expose
    public Integer begin;
    @SerializedName("code_commande")
    @Expose
    public String codeCommande;
    @SerializedName("confirmed")
    @Expose
    public Integer confirmed;
    @SerializedName("date_confirmed")
    @Expose
    public String dateConfirmed;
    @SerializedName("date_received")
    @Expose
    public String dateReceived;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("price")
    @Expose
    public Integer price;
    @SerializedName("received")
    @Expose
    public Integer received;

    /**
     * Getters only return the fields; nothing here converts or checks the values.
     */
    public Integer getBegin() {
        return begin;
    }

    public String getCodeCommande() {
        return codeCommande;
    }

    public Integer getConfirmed() {
        return confirmed;
    }

    public String getDateConfirmed() {
        return dateConfirmed;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getReceived() {
        return received;
    }
}
