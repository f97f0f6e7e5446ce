/*
 * Model of a token response: the token, a restaurant id, two availability flags, a minimum app
 * version and three url strings. Gson maps JSON keys to fields by name, and all values stay raw
 * strings, so any parsing (such as reading the flags) is left to the caller. It is Serializable
 * with no declared serialVersionUID, so the JVM derives the id from the class shape; adding or
 * renaming fields breaks reading instances serialized earlier.
 */
package com.example.mealminionmanager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenData extends BaseModel implements Serializable {
    private String token;
    private String restaurant_id;
    private String car_service_available;
    private String table_reservation_available;
    /**
     * Names the same key Gson would use by default, and keeps that key fixed even if a field
     * naming policy is configured.
     */
    @SerializedName("app_min_version_android")
    private String app_min_version_android;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getCar_service_available() {
        return car_service_available;
    }

    public void setCar_service_available(String car_service_available) {
        this.car_service_available = car_service_available;
    }

    public String getTable_reservation_available() {
        return table_reservation_available;
    }

    public void setTable_reservation_available(String table_reservation_available) {
        this.table_reservation_available = table_reservation_available;
    }

    public String getApp_min_version_android() {
        return app_min_version_android;
    }

    public void setApp_min_version_android(String app_min_version_android) {
        this.app_min_version_android = app_min_version_android;
    }

    public String getContact_url() {
        return contact_url;
    }

    public void setContact_url(String contact_url) {
        this.contact_url = contact_url;
    }

    public String getFaq_url() {
        return faq_url;
    }

    public void setFaq_url(String faq_url) {
        this.faq_url = faq_url;
    }

    public String getTerms_url() {
        return terms_url;
    }

    public void setTerms_url(String terms_url) {
        this.terms_url = terms_url;
    }

    /**
     * These fields sit after their accessors; their place in the class has no effect on Gson
     * mapping or serialization.
     */
    private String contact_url;
    private String faq_url;
    private String terms_url;



}
