/*
 * Gson model of one restaurant offer: the restaurant's id, name and description, price and
 * discount, currency, location, contact, stars, date range, seat count, menu and images. Fields
 * are public and mirrored by getters, and the class implements Serializable so an offer can pass
 * through Java serialization.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantOffer implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Ties the offer to a restaurant by id_restaurant, and name_restaurant carries that
     * restaurant's name alongside it.
     */
    @SerializedName("id_restaurant")
    @Expose
    public Integer idRestaurant;

    @SerializedName("name_restaurant")
    @Expose
    public String nameRestaurant;

    /**
     * Boxed Double that is null when price is absent, so callers must check before unboxing.
     */
    @SerializedName("price")
    @Expose
    public Double price;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    /**
     * getImages returns this same array, so edits by a caller change the offer; there is no second
     * image array here.
     */
    @SerializedName("images")
    @Expose
    public String[] images;

    /**
     * The currency is given as an Integer id plus a currency_name string, and the two are not
     * checked against each other.
     */
    @SerializedName("currency")
    @Expose
    public Integer currency;

    @SerializedName("currency_name")
    @Expose
    public String currencyName;

    @SerializedName("discount")
    @Expose
    public Integer discount;

    @SerializedName("country")
    @Expose
    public String country;

    @SerializedName("city")
    @Expose
    public String city;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("tel")
    @Expose
    public String tel;

    @SerializedName("email")
    @Expose
    public String email;

    /**
     * nb_stars is read as a Float, keeping fractional ratings.
     */
    @SerializedName("nb_stars")
    @Expose
    public Float stars;

    /**
     * Primitive doubles, so missing coordinates read as 0.0 and cannot be told apart from a real
     * 0.0.
     */
    @SerializedName("latitude")
    @Expose
    public double latitude;

    @SerializedName("longitude")
    @Expose
    public double longitude;

    @SerializedName("add_date")
    @Expose
    public String addDate;

    @SerializedName("description")
    @Expose
    public String description;

    /**
     * Dates stay raw strings, with no parsing and no start-before-end check.
     */
    @SerializedName("date_start")
    @Expose
    public String startDate;

    @SerializedName("date_end")
    @Expose
    public String endDate;

    /**
     * is_favorite is an Integer, null when absent.
     */
    @SerializedName("is_favorite")
    @Expose
    public Integer isFavorite;

    /**
     * The JSON key is nbr_places, but the field and its getter are named seats.
     */
    @SerializedName("nbr_places")
    @Expose
    public Integer seats;

    @SerializedName("description_restaurant")
    @Expose
    public String descriptionRestaurant;

    /**
     * menu is a single string taken as is.
     */
    @SerializedName("menu")
    @Expose
    public String menu;

    public String getAddDate() {
        return addDate;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Integer getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionRestaurant() {
        return descriptionRestaurant;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdRestaurant() {
        return idRestaurant;
    }

    public String[] getImages() {
        return images;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMenu() {
        return menu;
    }

    public String getNameRestaurant() {
        return nameRestaurant;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getSeats() {
        return seats;
    }

    public Float getStars() {
        return stars;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

}
