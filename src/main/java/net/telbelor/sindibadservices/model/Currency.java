/*
 * Gson model of one currency record whose JSON keys use capitalised names such as Alphabetic_Code
 * and Numeric_Code, with a getter and a setter for each field. Its toString returns only the
 * alphabetic code, so anything that renders the object as text shows that code.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @Expose
    @SerializedName("Alphabetic_Code")
    private String alphabeticCode;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Entity")
    private String entity;
    /**
     * The only numeric field; Numeric_Code and Minor_Unit are held as strings.
     */
    @Expose
    @SerializedName("id_currencies")
    private Integer idCurrencies;
    @Expose
    @SerializedName("Minor_Unit")
    private String minorUnit;
    @Expose
    @SerializedName("Numeric_Code")
    private String numericCode;
    /**
     * Both withdrawal fields are plain strings; nothing here parses them as dates.
     */
    @Expose
    @SerializedName("Withdrawal_Date")
    private String withdrawalDate;
    @Expose
    @SerializedName("Withdrawal_Interval")
    private String withdrawalInterval;

    public String getAlphabeticCode() {
        return alphabeticCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEntity() {
        return entity;
    }

    public Integer getIdCurrencies() {
        return idCurrencies;
    }

    public String getMinorUnit() {
        return minorUnit;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public String getWithdrawalDate() {
        return withdrawalDate;
    }

    public String getWithdrawalInterval() {
        return withdrawalInterval;
    }

    /**
     * Setters let code build or change a Currency without JSON; none of them validates its input.
     */
    public void setAlphabeticCode(String alphabeticCode) {
        this.alphabeticCode = alphabeticCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setIdCurrencies(Integer idCurrencies) {
        this.idCurrencies = idCurrencies;
    }

    public void setMinorUnit(String minorUnit) {
        this.minorUnit = minorUnit;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public void setWithdrawalDate(String withdrawalDate) {
        this.withdrawalDate = withdrawalDate;
    }

    public void setWithdrawalInterval(String withdrawalInterval) {
        this.withdrawalInterval = withdrawalInterval;
    }

    /**
     * Returns alphabeticCode alone, which is null if that key was missing; any view that prints
     * the object shows just this code.
     */
    @Override
    public String toString() {
        return alphabeticCode;
    }
}
