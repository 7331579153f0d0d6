/*
 * Gson model of one offer with hotel-style details: price and discount, currency id and name,
 * location, contact, star rating, date range, room type, room and guest limits, and two image
 * arrays. Fields are public and also reachable through getters. It implements Serializable so a
 * whole offer can pass through Java serialization.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Offer implements Serializable {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("name")
    @Expose
    public String name;

    /**
     * Integer type code taken as given; this class attaches no meaning to its values.
     */
    @SerializedName("type")
    @Expose
    public Integer type;

    /**
     * Boxed Double that is null if price is absent; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("price")
    @Expose
    public Double price;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    /**
     * images and images_n are separate arrays; getImages and getOldImages return the very arrays
     * held here, so a caller that changes an element changes this offer.
     */
    @SerializedName("images")
    @Expose
    public String[] images;

    @SerializedName("images_n")
    @Expose
    public String[] oldImages;

    /**
     * The currency arrives both as an Integer id and as a display string under currency_name, and
     * the two are not checked against each other.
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
     * nb_stars is read as a Float, so fractional ratings such as 3.5 are kept.
     */
    @SerializedName("nb_stars")
    @Expose
    public Float stars;

    /**
     * Primitive doubles: a missing latitude or longitude becomes 0.0, not null, so a real 0.0
     * cannot be told apart from an absent value here.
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
     * Start and end dates stay raw strings; no parsing or ordering check happens in this class.
     */
    @SerializedName("date_start")
    @Expose
    public String startDate;

    @SerializedName("date_end")
    @Expose
    public String endDate;

    /**
     * is_favorite comes as an Integer rather than a boolean and is null when absent.
     */
    @SerializedName("is_favorite")
    @Expose
    public Integer isFavorite;

    @SerializedName("id_type_room")
    @Expose
    public Integer typeRoom;

    @SerializedName("type_room_name")
    @Expose
    public String typeRoomName;

    @SerializedName("nbr_room")
    @Expose
    public Integer rooms;

    @SerializedName("max_adult")
    @Expose
    public Integer maxAdults;

    @SerializedName("max_children")
    @Expose
    public Integer maxChildren;

    @SerializedName("price_children")
    @Expose
    public Double priceChildren;

    /**
     * nb_places and the room and guest limits are independent Integers; this class does not relate
     * them.
     */
    @SerializedName("nb_places")
    @Expose
    public Integer nbPlaces;

    /**
     * name_offer and description_offer are distinct from name and description, and both pairs are
     * kept.
     */
    @SerializedName("name_offer")
    @Expose
    public String nameOffer;

    @SerializedName("description_offer")
    @Expose
    public String descriptionOffer;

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

    public String getDescriptionOffer() {
        return descriptionOffer;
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

    public Integer getMaxAdults() {
        return maxAdults;
    }

    public Integer getMaxChildren() {
        return maxChildren;
    }

    public String getName() {
        return name;
    }

    public String getNameOffer() {
        return nameOffer;
    }

    public Integer getNbPlaces() {
        return nbPlaces;
    }

    public Double getPrice() {
        return price;
    }

    public Double getPriceChildren() {
        return priceChildren;
    }

    public Integer getRooms() {
        return rooms;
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

    public Integer getType() {
        return type;
    }

    public Integer getTypeRoom() {
        return typeRoom;
    }

    public String getTypeRoomName() {
        return typeRoomName;
    }

    public String[] getOldImages() {
        return oldImages;
    }
}
