package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

/**
 * A subscription plan document of Firestore monetization/.../basic_plan (read with toObject): the
 * Play product and offer to show, whether it is active, and the slot it fills.
 */
public class SubscriptionsModel {
    private String id = "";
    private String product_details_sku = "";
    private String offer_id = "";
    private boolean isActive = false;
    private SubscriptionType type = SubscriptionType.PRIMARY;

    public SubscriptionsModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_details_sku() {
        return product_details_sku;
    }

    public void setProduct_details_sku(String product_details_sku) {
        this.product_details_sku = product_details_sku;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public SubscriptionType getType() {
        return type;
    }

    public void setType(SubscriptionType type) {
        this.type = type;
    }
}
