/*
 * Gson model of one notification: sender, receiver, transmitter and booking ids, title, body,
 * type, date and an opened marker. It implements Serializable so an instance can pass through Java
 * serialization, and it exposes only getters.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification implements Serializable {

    @SerializedName("avatar")
    @Expose
    public String avatar;

    /**
     * The date is kept as the raw string from the date key; nothing here parses it.
     */
    @SerializedName("date")
    @Expose
    public String dateNotification;

    @SerializedName("id")
    @Expose
    public Integer idNotification;

    @SerializedName("id_sender")
    @Expose
    public Integer idSender;

    @SerializedName("id_receiver")
    @Expose
    public Integer idReceiver;

    /**
     * Null when the notification has no id_booking key.
     */
    @SerializedName("id_booking")
    @Expose
    public Integer idBooking;

    @SerializedName("body")
    @Expose
    public String bodyNotification;

    @SerializedName("title")
    @Expose
    public String titleNotification;

    @SerializedName("type")
    @Expose
    public String typeNotification;

    /**
     * Primitive int, so a missing opened key reads as 0 rather than null, unlike the Integer ids.
     */
    @SerializedName("opened")
    @Expose
    public int opened;

    /**
     * id_transmitter is a separate key from id_sender, and both are kept.
     */
    @SerializedName("id_transmitter")
    @Expose
    public Integer idTransmitter;

    public String getAvatar() {
        return avatar;
    }

    public String getDateNotification() {
        return dateNotification;
    }

    public Integer getIdNotification() {
        return idNotification;
    }

    public Integer getIdSender() {
        return idSender;
    }

    public Integer getIdReceiver() {
        return idReceiver;
    }

    public Integer getIdBooking() {
        return idBooking;
    }

    public String getBodyNotification() {
        return bodyNotification;
    }

    public String getTitleNotification() {
        return titleNotification;
    }

    public String getTypeNotification() {
        return typeNotification;
    }

    public int getOpened() {
        return opened;
    }

    public Integer getIdTransmitter() {
        return idTransmitter;
    }
}
