/*
 * Holds one dated body record: a String id, a long date and twenty float values named after body
 * sizes and masses. Every value is stored exactly as given through the 22-argument constructor or
 * the setters and returned unchanged by the getters. Nothing here derives or cross-checks values,
 * so any relation between weight, height, bmi and the mass fields must be kept by the code that
 * fills the object.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class BodyInformations implements Serializable {
    /**
     * The id is a String here, where the v1 classes that have an id use int; it is null until set
     * on an instance built by the no-arg constructor.
     */
    private String id;
    private long date;
    private float height;
    private float weight;
    /**
     * bmi is a stored field, not computed: setWeight and setHeight leave it untouched, so changing
     * either without calling setBmi leaves the three out of step.
     */
    private float bmi;
    private float fat_rate;
    /**
     * fat_weight, lean_weight, residual_weight, bone_weight and muscle_weight are independent as
     * well; no code checks that they sum to weight.
     */
    private float fat_weight;
    private float lean_weight;
    private float residual_weight;
    private float bone_weight;
    private float muscle_weight;
    /**
     * The site values from here on default to 0f, so a site never filled reads 0 and cannot be
     * told apart from a recorded zero.
     */
    private float triciptal;
    private float subscapular;
    private float bicipital;
    private float axillary;
    private float supra_iliac;
    private float thoracic;
    private float thigh;
    private float abdominal;
    private float medial_calf;
    private float wrist; //punho
    private float femur;

    /**
     * Leaves every float at 0f, date at 0 and id null until the setters fill them.
     */
    public BodyInformations() {
    }

    public float getAbdominal() {
        return abdominal;
    }

    public float getAxillary() {
        return axillary;
    }

    public float getBicipital() {
        return bicipital;
    }

    public float getBmi() {
        return bmi;
    }

    public float getBone_weight() {
        return bone_weight;
    }

    public long getDate() {
        return date;
    }

    public float getFat_rate() {
        return fat_rate;
    }

    public float getFat_weight() {
        return fat_weight;
    }

    public float getFemur() {
        return femur;
    }

    public float getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public float getLean_weight() {
        return lean_weight;
    }

    public float getMedial_calf() {
        return medial_calf;
    }

    public float getMuscle_weight() {
        return muscle_weight;
    }

    public float getResidual_weight() {
        return residual_weight;
    }

    public float getSubscapular() {
        return subscapular;
    }

    public float getSupra_iliac() {
        return supra_iliac;
    }

    public float getThigh() {
        return thigh;
    }

    public float getThoracic() {
        return thoracic;
    }

    public float getTriciptal() {
        return triciptal;
    }

    public float getWeight() {
        return weight;
    }

    public float getWrist() {
        return wrist;
    }

    public void setAbdominal(float abdominal) {
        this.abdominal = abdominal;
    }

    public void setAxillary(float axillary) {
        this.axillary = axillary;
    }

    public void setBicipital(float bicipital) {
        this.bicipital = bicipital;
    }

    /**
     * Accepts any float, negatives and NaN included, without a check; the same holds for every
     * setter here.
     */
    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setBone_weight(float bone_weight) {
        this.bone_weight = bone_weight;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFat_rate(float fat_rate) {
        this.fat_rate = fat_rate;
    }

    public void setFat_weight(float fat_weight) {
        this.fat_weight = fat_weight;
    }

    public void setFemur(float femur) {
        this.femur = femur;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLean_weight(float lean_weight) {
        this.lean_weight = lean_weight;
    }

    public void setMedial_calf(float medial_calf) {
        this.medial_calf = medial_calf;
    }

    public void setMuscle_weight(float muscle_weight) {
        this.muscle_weight = muscle_weight;
    }

    public void setResidual_weight(float residual_weight) {
        this.residual_weight = residual_weight;
    }

    public void setSubscapular(float subscapular) {
        this.subscapular = subscapular;
    }

    public void setSupra_iliac(float supra_iliac) {
        this.supra_iliac = supra_iliac;
    }

    public void setThigh(float thigh) {
        this.thigh = thigh;
    }

    public void setThoracic(float thoracic) {
        this.thoracic = thoracic;
    }

    public void setTriciptal(float triciptal) {
        this.triciptal = triciptal;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWrist(float wrist) {
        this.wrist = wrist;
    }

    public BodyInformations(String id, long date, float height, float weight, float bmi,
                            float fat_rate, float fat_weight, float lean_weight, float residual_weight,
                            float bone_weight, float muscle_weight, float triciptal, float subscapular,
                            float bicipital, float axillary, float supra_iliac, float thoracic,
                            float thigh, float abdominal, float medial_calf, float wrist, float femur) {
        // Twenty float parameters in a row mean a swapped argument still compiles; each value
        // lands in the field of the same name, in the order of the parameter list.
        this.id = id;
        this.date = date;
        this.height = height;
        this.weight = weight;
        this.bmi = bmi;
        this.fat_rate = fat_rate;
        this.fat_weight = fat_weight;
        this.lean_weight = lean_weight;
        this.residual_weight = residual_weight;
        this.bone_weight = bone_weight;
        this.muscle_weight = muscle_weight;
        this.triciptal = triciptal;
        this.subscapular = subscapular;
        this.bicipital = bicipital;
        this.axillary = axillary;
        this.supra_iliac = supra_iliac;
        this.thoracic = thoracic;
        this.thigh = thigh;
        this.abdominal = abdominal;
        this.medial_calf = medial_calf;
        this.wrist = wrist;
        this.femur = femur;
    }
}
