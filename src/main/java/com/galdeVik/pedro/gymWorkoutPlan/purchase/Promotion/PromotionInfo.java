/*
 * Holds one promotion's settings as a plain serializable bean: a SKU, an enabled flag, a day
 * count, start and end times as longs, a banner message with icon and background image URLs, an
 * id, a locale code and a loosely typed list. There is only a no-argument constructor plus a
 * getter and setter per field, so callers fill it field by field. Every field starts at its Java
 * default (null, false or zero), and nothing checks nulls, ranges or that end_date comes after
 * start_date.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.Promotion;

import java.io.Serializable;
import java.util.ArrayList;

public class PromotionInfo implements Serializable {

    private String sku;
    private boolean enable;
    private int days;
    private long start_date;
    private long end_date;
    private String banner_message;
    private String id;
    private String banner_image_icon_url;
    private String banner_image_background_url;

    /**
     * Holds elements of any type, so readers must cast each one. The getter and setter pass the
     * same list reference, so a change made through either side is shared, and serializing the
     * bean succeeds only if every element is itself serializable.
     */
    private ArrayList<Object> arrayList;
    private String localeCode;

    public PromotionInfo() {
    }

    public ArrayList<Object> getArrayList() {
        return arrayList;
    }

    public String getBanner_image_background_url() {
        return banner_image_background_url;
    }

    public String getBanner_image_icon_url() {
        return banner_image_icon_url;
    }

    public String getBanner_message() {
        return banner_message;
    }

    public int getDays() {
        return days;
    }

    public long getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getSku() {
        return sku;
    }

    public long getStart_date() {
        return start_date;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setArrayList(ArrayList<Object> arrayList) {
        this.arrayList = arrayList;
    }

    public void setBanner_image_background_url(String banner_image_background_url) {
        this.banner_image_background_url = banner_image_background_url;
    }

    public void setBanner_image_icon_url(String banner_image_icon_url) {
        this.banner_image_icon_url = banner_image_icon_url;
    }

    public void setBanner_message(String banner_message) {
        this.banner_message = banner_message;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }
}
