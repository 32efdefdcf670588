/*
 * Carries a supplier's profile: a numeric id, supplier_id, name, email, phone, picture, access
 * token, birth year, gender and company. Unlike UserRoom, which stores company as a String,
 * company here is a Gson JsonObject, so moving between the two needs a conversion; every other
 * field has the same type in both. Each setter stores its argument as given, without checks or
 * copying, so the same JsonObject stays shared with whoever passed it in.
 */
package com.teltatro.chamkasupplier.data.network.model;

import com.google.gson.JsonObject;
import com.teltatro.chamkasupplier.data.database.base.BaseModel;

/**
 * The signed-in supplier. Plain getters and setters, so Kotlin reads them as properties and Java
 * calls them as they are.
 */
public class UserModel extends BaseModel {
    /**
     * Boxed Integer, so a missing id stays null instead of turning into 0.
     */
    private Integer id;
    private String supplier_id;
    private String name;
    private String email;
    private String phone;
    private String picture;
    private String accessToken;
    private String birthYear;
    private String gender;
    private JsonObject company;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public JsonObject getCompany() {
        return company;
    }

    /**
     * Stores the caller's JsonObject itself; later changes to that object show up here too.
     */
    public void setCompany(JsonObject company) {
        this.company = company;
    }
}
