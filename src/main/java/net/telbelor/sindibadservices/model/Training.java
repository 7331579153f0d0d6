/*
 * Describes one training session parsed by Gson from JSON, with venue, instructor, pricing, place
 * counts, payment options and schedule fields. The canPay methods turn the int payment flags into
 * booleans, getFullPrice builds a display string from price and currency, and equals compares only
 * the id. The two fields numberPlaces and paymentType carry no Gson annotations and start at 0 and
 * -1.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Training implements Serializable{
    /**
     * Error codes 1 to 3 and payment codes 0 to 2 are separate sets, so the same number, such as
     * 1, means ERROR_NUMBER_PLACES in one and PAYMENT_VISA in the other; compare each value only
     * against its own set.
     */
    public final static int ERROR_ALREADY_BOOKED = 2;
    public final static int ERROR_NUMBER_PLACES = 1;
    public final static int ERROR_TRAINING_NOT_EXIST = 3;
    public final static int PAYMENT_IN_PLACE = 0;
    public final static int PAYMENT_VISA = 1;
    public final static int PAYMENT_CCP = 2;
    public final static String TAG = "training";
    /**
     * A date pattern with two-digit day and month, four-digit year, then 24-hour hour and minute;
     * the date strings below are stored as sent and no code here applies it.
     */
    public final static String DATE_FORMAT = "dd/MM/yyyy HH:mm";
    /**
     * Has no annotation, so an Expose-only Gson neither reads nor writes it; it changes only by
     * direct assignment.
     */
    public int numberPlaces = 0;
    /**
     * -1 matches none of PAYMENT_IN_PLACE, PAYMENT_VISA or PAYMENT_CCP, so a fresh instance holds
     * no valid payment code until this is assigned.
     */
    public int paymentType = -1;
    @SerializedName("at")
    @Expose
    private String at;
    @SerializedName("address_name")
    @Expose
    private String addressName;
    @SerializedName("address_latitude")
    @Expose
    private Double addressLatitude;
    @SerializedName("address_longitude")
    @Expose
    private Double addressLongitude;
    /**
     * The only field equals looks at; as a primitive, a missing or null id key leaves 0, so two
     * such Trainings compare equal.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("id_type_service")
    @Expose
    private int typeService;
    /**
     * centerID and instructorId are boxed and may be null after parsing; setInstructorId takes an
     * int and boxes it.
     */
    @SerializedName("center_id")
    @Expose
    private Integer centerID;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("instructor_id")
    @Expose
    private Integer instructorId;
    /**
     * Key strings are matched literally against the JSON, spelling included, so any change here
     * must match the JSON exactly.
     */
    @SerializedName("insctructor_full_name")
    @Expose
    private String instructorFullName;
    @SerializedName("instructor_job_description")
    @Expose
    private String instructorJobDescription;
    @SerializedName("insctructor_avatar")
    @Expose
    private String instructorAvatar;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("training_avatar")
    @Expose
    private String trainingAvatar;
    /**
     * Feeds getFullPrice; being an int, it holds whole units only, and a fractional JSON value
     * fails to parse.
     */
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * totalPlaces and remainingPlaces both default to 0 when absent; nothing here keeps remaining
     * at or below total.
     */
    @SerializedName("number_places")
    @Expose
    private int totalPlaces;
    @SerializedName("remaining_places")
    @Expose
    private int remainingPlaces;
    @SerializedName("receveur")
    @Expose
    private String receiver;
    @SerializedName("ccp")
    @Expose
    private String ccp;
    @SerializedName("cle")
    @Expose
    private String cle;
    /**
     * These three payment flags are ints; the canPay methods below count only the exact value 1 as
     * allowed.
     */
    @SerializedName("pay_inplace")
    @Expose
    private int canPayInPlace;
    @SerializedName("pay_visa")
    @Expose
    private int canPayVisa;
    @SerializedName("pay_ccp")
    @Expose
    private int canPayCCP;
    @SerializedName("discount")
    @Expose
    private int discount;
    /**
     * restoration, transport and accommodation are public as well as having getters and setters,
     * so writes can bypass the setters.
     */
    @SerializedName("restauration")
    @Expose
    public int restoration;
    @SerializedName("transport")
    @Expose
    public int transport;
    @SerializedName("accommodation")
    @Expose
    public int accommodation;
    @SerializedName("program")
    @Expose
    private String program;
    @SerializedName("date_formation")
    @Expose
    private String formationDate;
    @SerializedName("end_event")
    @Expose
    private String endEvent;
    @SerializedName("start_event")
    @Expose
    private String startEvent;
    /**
     * time and timeHour are plain ints that default to 0 when absent.
     */
    @SerializedName("time")
    @Expose
    private int time;
    @SerializedName("time_heure")
    @Expose
    private int timeHour;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Any value other than exactly 1, including 0, 2 or -1, yields false; a missing pay_ccp key
     * leaves 0 and so false.
     */
    public boolean canPayCCP(){
        return canPayCCP == 1;
    }

    /**
     * Same rule as canPayCCP, applied to the pay_inplace flag.
     */
    public boolean canPayInPlace(){
        return canPayInPlace == 1;
    }

    public boolean canPayVisa(){
        return canPayVisa == 1;
    }

    /**
     * Two instances with different titles or prices but the same id are equal; null or any
     * non-Training object gives false because instanceof fails.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Training){
            Training t = (Training) obj;
            if (id == t.id) return true;
        }
        return false;
    }

    public int getAccommodation() {
        return accommodation;
    }

    public Double getAddressLatitude() {
        return addressLatitude;
    }

    public Double getAddressLongitude() {
        return addressLongitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAt() {
        return at;
    }

    /**
     * Returns the stored int, unlike canPayCCP, which reduces it to a boolean.
     */
    public int getCanPayCCP() {
        return canPayCCP;
    }

    public int getCanPayInPlace() {
        return canPayInPlace;
    }

    public int getCanPayVisa() {
        return canPayVisa;
    }

    public String getCcp() {
        return ccp;
    }

    /**
     * May return null when center_id was absent; unboxing into int would then throw.
     */
    public Integer getCenterID() {
        return centerID;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getCle() {
        return cle;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public String getEndEvent() {
        return endEvent;
    }

    public String getFormationDate() {
        return formationDate;
    }

    /**
     * Plain concatenation with no space: price 1500 and currency "ABC" give "1500ABC", and a null
     * currency gives "1500null".
     */
    public String getFullPrice(){
        return price + currency;
    }

    public int getId() {
        return id;
    }

    public String getInstructorAvatar() {
        return instructorAvatar;
    }

    public String getInstructorFullName() {
        return instructorFullName;
    }

    public Integer getInstructorId() {
        return instructorId;
    }

    public String getInstructorJobDescription() {
        return instructorJobDescription;
    }

    public int getPrice() {
        return price;
    }

    public String getProgram() {
        return program;
    }

    public String getReceiver() {
        return receiver;
    }

    public int getRemainingPlaces() {
        return remainingPlaces;
    }

    public int getRestoration() {
        return restoration;
    }

    public String getStartEvent() {
        return startEvent;
    }

    public int getTime() {
        return time;
    }

    public int getTimeHour() {
        return timeHour;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPlaces() {
        return totalPlaces;
    }

    public String getTrainingAvatar() {
        return trainingAvatar;
    }

    public int getTransport() {
        return transport;
    }

    public int getTypeService() {
        return typeService;
    }

    public String getUrl() {
        return url;
    }

    public void setAccommodation(int accommodation) {
        this.accommodation = accommodation;
    }

    public void setAddressLatitude(Double addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public void setAddressLongitude(Double addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public void setCanPayCCP(int canPayCCP) {
        this.canPayCCP = canPayCCP;
    }

    public void setCanPayInPlace(int canPayInPlace) {
        this.canPayInPlace = canPayInPlace;
    }

    public void setCanPayVisa(int canPayVisa) {
        this.canPayVisa = canPayVisa;
    }

    public void setCcp(String ccp) {
        this.ccp = ccp;
    }

    public void setCenterID(Integer centerID) {
        this.centerID = centerID;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCle(String cle) {
        this.cle = cle;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Changing id changes which Trainings equals matches.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInstructorAvatar(String instructorAvatar) {
        this.instructorAvatar = instructorAvatar;
    }

    public void setInstructorFullName(String instructorFullName) {
        this.instructorFullName = instructorFullName;
    }

    /**
     * Takes a primitive, so this setter cannot set the field back to null.
     */
    public void setInstructorId(int instructorId) {
        this.instructorId = instructorId;
    }

    public void setInstructorJobDescription(String instructorJobDescription) {
        this.instructorJobDescription = instructorJobDescription;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * Stores the value as given, with no check against totalPlaces or zero.
     */
    public void setRemainingPlaces(int remainingPlaces) {
        this.remainingPlaces = remainingPlaces;
    }

    public void setRestoration(int restoration) {
        this.restoration = restoration;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeHour(int timeHour) {
        this.timeHour = timeHour;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPlaces(int totalPlaces) {
        this.totalPlaces = totalPlaces;
    }

    public void setTrainingAvatar(String trainingAvatar) {
        this.trainingAvatar = trainingAvatar;
    }

    public void setTransport(int transport) {
        this.transport = transport;
    }

    public void setTypeService(int typeService) {
        this.typeService = typeService;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
