/*
 * One news entry as read by Gson from JSON: title, content, date, image, language and location.
 * All fields are public and also have getters, and every field but idNews has a setter.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsItem implements Serializable {

    @SerializedName("contentNews")
    @Expose
    public String contentNews;

    /**
     * idNews has a getter but no setter, unlike the other fields; it changes only by direct field
     * access or deserialization.
     */
    @SerializedName("idNews")
    @Expose
    public Integer idNews;

    @SerializedName("titleNews")
    @Expose
    public String titleNews;

    /**
     * The date stays the server's raw string; no parsing or time zone handling happens here.
     */
    @SerializedName("date")
    @Expose
    public String date;

    /**
     * Image is a string as sent by the server; no base address is added here.
     */
    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("lang")
    @Expose
    public String lang;

    @SerializedName("location")
    @Expose
    public String location;

    public String getContentNews() {
        return contentNews;
    }

    public String getDate() {
        return date;
    }

    public Integer getIdNews() {
        return idNews;
    }

    public String getImage() {
        return image;
    }

    public String getLang() {
        return lang;
    }

    public String getLocation() {
        return location;
    }

    public String getTitleNews() {
        return titleNews;
    }

    /**
     * Each setter just assigns the value; none validates it, and null is accepted.
     */
    public void setContentNews(String contentNews) {
        this.contentNews = contentNews;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTitleNews(String titleNews) {
        this.titleNews = titleNews;
    }
}
