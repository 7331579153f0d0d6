/*
 * Service entry filled by Gson from id and name_service, or built in code with a type and a name.
 */
package net.telbelor.sindibadservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("name_service")
    @Expose
    public String nameService;

    /**
     * No Gson annotations; it is set through the two-argument constructor, which leaves id null.
     */
    public ServiceType serviceType;

    public enum ServiceType { education, hotel, restaurant, teahouse }

    /**
     * Returns nameService alone, null if it was never set.
     */
    @Override
    public String toString() {
        return nameService;
    }

    public Service() {
    }

    public Service(ServiceType serviceType, String nameService) {
        this.serviceType = serviceType;
        this.nameService = nameService;
    }

    public Integer getId() {
        return id;
    }

    public String getNameService() {
        return nameService;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }
}
