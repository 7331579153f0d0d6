/*
 * Gson model of a loyalty summary: point and ranking counts plus two nested objects, stacks and
 * bonus, each mapped to its own inner class with read-only getters.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyProfile {

    @SerializedName("points")
    @Expose
    public Integer points;

    @SerializedName("ranking")
    @Expose
    public Integer ranking;

    /**
     * Inner object under stacks, holding an Integer number and a Double unit; it is a single
     * object, not a list.
     */
    public class StackInfo {

        @SerializedName("number")
        @Expose
        public Integer number;

        @SerializedName("unit")
        @Expose
        public Double unit;

        public Integer getNumber() {
            return number;
        }

        public Double getUnit() {
            return unit;
        }
    }

    /**
     * Null when the stacks key is missing, so callers must check before calling getNumber or
     * getUnit.
     */
    @SerializedName("stacks")
    @Expose
    public StackInfo stacks;

    @SerializedName("providers")
    @Expose
    public Integer providers;

    /**
     * Inner object under bonus holding the packs and seats counts.
     */
    public class SeatPack {

        @SerializedName("packs")
        @Expose
        public Integer packs;

        @SerializedName("seats")
        @Expose
        public Integer seats;

        public Integer getPacks() {
            return packs;
        }

        public Integer getSeats() {
            return seats;
        }
    }

    @SerializedName("bonus")
    @Expose
    public SeatPack bonus;

    /**
     * Read from sub_agent; like every Integer here, it is null if the key is absent.
     */
    @SerializedName("sub_agent")
    @Expose
    public Integer subAgent;

    public Integer getPoints() {
        return points;
    }

    public Integer getRanking() {
        return ranking;
    }

    public StackInfo getStacks() {
        return stacks;
    }

    public Integer getProviders() {
        return providers;
    }

    public SeatPack getBonus() {
        return bonus;
    }

    public Integer getSubAgent() {
        return subAgent;
    }
}
