/*
 * Full description of one hotel offer as Gson reads it from JSON: location, capacity, prices,
 * ratings, photos and amenity flags, plus sorting and price-range values. Each field is tied to
 * its JSON key by @SerializedName, and each getter returns its field unchanged. Boxed fields come
 * out null when the key is missing, while the primitive double fields come out 0.0. It is
 * Serializable, so a whole instance can be written with Java serialization.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotelDetail implements Serializable {
    /**
     * Counts and IDs are boxed Integer, so any of them may be null when the JSON lacks the key;
     * unboxing one into an int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("adults")
    @Expose
    public Integer adults;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("children")
    @Expose
    public Integer children;
    @SerializedName("country")
    @Expose
    public String country;

    /**
     * Currency is a plain string from the server and is not checked against any list.
     */
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("discount")
    @Expose
    public Integer discount;
    @SerializedName("guests")
    @Expose
    public Integer guests;
    @SerializedName("menu")
    @Expose
    public String menu;

    /**
     * Latitude and longitude are primitive doubles, so a hotel without coordinates reads as 0.0,
     * 0.0 rather than null.
     */
    @SerializedName("latitude")
    @Expose
    public double latitude;

    @SerializedName("longitude")
    @Expose
    public double longitude;

    @SerializedName("check_in")
    @Expose
    public String checkIn;

    @SerializedName("check_out")
    @Expose
    public String checkOut;

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("nbr_places")
    @Expose
    public Integer nbrPlaces;
    /**
     * newPrice and price are both primitive, so an absent key reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    @SerializedName("new_price")
    @Expose
    public double newPrice;

    @SerializedName("nb_reviews")
    @Expose
    public Integer numberOfReviews;

    @SerializedName("nb_stars")
    @Expose
    public Integer stars;

    /**
     * Photo entries are strings as the server sends them; the list is null when photos is absent.
     */
    @SerializedName("photos")
    @Expose
    public List<String> photos;

    @SerializedName("price")
    @Expose
    public double price;
    @SerializedName("rooms")
    @Expose
    public Integer rooms;


    @SerializedName("type_room")
    @Expose
    public Integer typeRoom;

    /**
     * Amenity flags are boxed Boolean, so each one can be true, false or null; a null flag throws
     * NullPointerException if it is unboxed in a condition.
     */
    @SerializedName("wifi")
    @Expose
    public Boolean wifi;

    @SerializedName("breakfast")
    @Expose
    public Boolean breakfast;

    @SerializedName("tv")
    @Expose
    public Boolean tv;

    @SerializedName("parking")
    @Expose
    public Boolean parking;

    @SerializedName("pool")
    @Expose
    public Boolean pool;

    /**
     * The three sort values come from keys price_min_to_max, price_max_to_min and rating and are
     * boxed, so each may be null.
     */
    @Expose
    @SerializedName("price_min_to_max")
    public Integer sortMinToMax;

    @Expose
    @SerializedName("price_max_to_min")
    public Integer sortMaxToMin;

    @Expose
    @SerializedName("rating")
    public Integer sortRating;

    /**
     * Boxed Double, unlike price and newPrice, so a missing bound reads as null.
     */
    @Expose
    @SerializedName("price_min")
    public Double priceMin;

    @Expose
    @SerializedName("price_max")
    public Double priceMax;

    public String getAddress() {
        return address;
    }

    public Integer getAdults() {
        return adults;
    }

    public String getAvatar() {
        return avatar;
    }

    public Boolean getBreakfast() {
        return breakfast;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public Integer getChildren() {
        return children;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscount() {
        return discount;
    }

    public Integer getGuests() {
        return guests;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the primitive field, so it never returns null; 0.0 stands for an absent value.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMenu() {
        return menu;
    }

    public String getName() {
        return name;
    }

    public Integer getNbrPlaces() {
        return nbrPlaces;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public Integer getNumberOfReviews() {
        return numberOfReviews;
    }

    public Boolean getParking() {
        return parking;
    }

    /**
     * Returns the same list object the field holds, so changes made to it by a caller show up in
     * this instance.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public Boolean getPool() {
        return pool;
    }

    public double getPrice() {
        return price;
    }

    public Double getPriceMax() {
        return priceMax;
    }

    public Double getPriceMin() {
        return priceMin;
    }

    public Integer getRooms() {
        return rooms;
    }

    public Integer getSortMaxToMin() {
        return sortMaxToMin;
    }

    public Integer getSortMinToMax() {
        return sortMinToMax;
    }

    public Integer getSortRating() {
        return sortRating;
    }

    public Integer getStars() {
        return stars;
    }

    public Boolean getTv() {
        return tv;
    }

    public Integer getTypeRoom() {
        return typeRoom;
    }

    /**
     * May return null, as with the other Boolean getters.
     */
    public Boolean getWifi() {
        return wifi;
    }
}
