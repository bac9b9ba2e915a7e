/*
 * Serializable bean describing one promotion: which sku it concerns, how many days it lasts, its
 * start and end moments as longs, whether it is on, the banner text and image URLs to show, a
 * locale code and an untyped list. It has only the implicit no-argument constructor, so every
 * field stays null, 0 or false until its setter is called, and the only access is a getter and
 * setter per field.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase_.Promotion;

import java.io.Serializable;
import java.util.ArrayList;

public class PromotionInfo implements Serializable {

    private String id;
    private String sku;
    private int days;
    /**
     * Stored as given; no ordering against end_date is checked here, so start_date may be later
     * than end_date.
     */
    private long start_date;
    private long end_date;
    private boolean enable;
    private String banner_message;
    private String banner_image_icon_url;
    private String banner_image_background_url;
    private String localeCode;
    /**
     * Elements are typed as Object, so readers must cast each one; the getter hands out this same
     * list reference, so changes through it alter this object.
     */
    private ArrayList<Object> arrayList;

    public String getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public int getDays() {
        return days;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    /**
     * Returns the stored flag only and never compares start_date or end_date with the current
     * time, so it can be true outside the date window.
     */
    public boolean isEnable() {
        return enable;
    }

    public String getBanner_message() {
        return banner_message;
    }

    public String getBanner_image_icon_url() {
        return banner_image_icon_url;
    }

    public String getBanner_image_background_url() {
        return banner_image_background_url;
    }

    public ArrayList<Object> getArrayList() {
        return arrayList;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setBanner_message(String banner_message) {
        this.banner_message = banner_message;
    }

    public void setBanner_image_icon_url(String banner_image_icon_url) {
        this.banner_image_icon_url = banner_image_icon_url;
    }

    public void setBanner_image_background_url(String banner_image_background_url) {
        this.banner_image_background_url = banner_image_background_url;
    }

    public void setArrayList(ArrayList<Object> arrayList) {
        this.arrayList = arrayList;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }
}
