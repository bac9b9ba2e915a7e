/*
 * Holds one body-measurement record: an id, a Long date, free-text notes, boxed Float measurements
 * and a tag string. Instances come from four paths: the no-argument constructor, the id-only
 * constructor, the two full positional constructors, and the reflective cloneObject copier.
 * defaultMyBody fills every value with -1 or an empty string. The tag field is set by an
 * initializer before any constructor body runs, so each instance starts with the GYM_WP enum name
 * unless the 36-argument constructor or setTag replaces it. Fields are declared in two groups, one
 * above and one below the accessors; the constructors assign them all in a single fixed order.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;
import java.lang.reflect.Field;

public class MyBodyInfo implements Serializable, Cloneable {
    /**
     * Identifier string; it stays null after the no-argument constructor until setId or another
     * constructor sets it.
     */
    private String id;

    /**
     * Boxed Long, so it can be null; defaultMyBody stores -1L here instead.
     */
    private Long date;
    private String notes;
    /**
     * This and every other measurement field is a boxed Float, so a getter can return null for an
     * instance built with the no-argument or id-only constructor; unboxing that result into a
     * primitive float throws NullPointerException.
     */
    private Float currentWeight;
    private Float shoulder;
    private Float forearmLeft;
    private Float forearmRight;
    private Float armLeft;
    private Float armRight;
    private Float chest;
    private Float waist;
    private Float hip;
    private Float legLeft;
    private Float legRight;
    private Float calfLeft;

    /**
     * Builds a new instance of the source's runtime class and copies each field that class
     * declares from the source to the copy. The result has to be cast back to MyBodyInfo, and
     * callers must handle a null result.
     */
    public static Object cloneObject(Object objSource) {
        // getDeclaredFields returns only the fields declared on the runtime class itself, so
        // fields inherited from a superclass are not copied. Each value is copied by reference,
        // which makes the copy shallow: both objects point at the same String and Float instances.
        // newInstance needs an accessible no-argument constructor, and MyBodyInfo declares a
        // public one.
        try{
            //get the class of the object
            Class classObj = objSource.getClass();
            //create a new instance of the object
            Object objDest = classObj.newInstance();

            //get all the fields of the first object
            Field[] fields = objSource.getClass().getDeclaredFields();

            //loop thru all the fields of the first object
            for(Field field : fields){
                //allow modification on the field even if its a private variable
                field.setAccessible(true);
                //set the value of the field in the new object from the value of the field in the source object
                field.set(objDest, field.get(objSource));
            }
            //return the newly created object
            return objDest;
        }catch(Exception exp){
            //any failure yields null
        }
        // Reached after any exception in the try block, which is swallowed. This includes a null
        // objSource (getClass throws NullPointerException), a class without a usable no-argument
        // constructor, and a field that cannot be set reflectively.
        return null;
    }

    /**
     * Ignores the current object's state and returns a new instance with id and notes set to empty
     * strings, date -1L and every Float measurement -1f. Callers can then tell a placeholder value
     * from a real one.
     */
    public MyBodyInfo defaultMyBody(){
        // The argument list has no trailing String, so it resolves to the 35-argument constructor;
        // tag therefore keeps its GYM_WP default.
        return new MyBodyInfo("", -1L,
                "", -1f, -1f, -1f, -1f, -1f, -1f,
                -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f,
                -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f);
    }

    /**
     * This getter and the ones below return the stored reference as is. They never substitute a
     * value for null or -1f.
     */
    public Float getAbdominal() {
        return abdominal;
    }

    public Float getArmLeft() {
        return armLeft;
    }

    public Float getArmRight() {
        return armRight;
    }

    public Float getAxillary() {
        return axillary;
    }

    public Float getBicipital() {
        return bicipital;
    }

    public Float getBmi() {
        return bmi;
    }

    public Float getBonyMass() {
        return bonyMass;
    }

    public Float getCalfLeft() {
        return calfLeft;
    }

    public Float getCalfRight() {
        return calfRight;
    }

    public Float getChest() {
        return chest;
    }

    public Float getCurrentWeight() {
        return currentWeight;
    }

    public Long getDate() {
        return date;
    }

    public Float getFatMass() {
        return fatMass;
    }

    public Float getFatRate() {
        return fatRate;
    }

    public Float getFemur() {
        return femur;
    }

    public Float getForearmLeft() {
        return forearmLeft;
    }

    public Float getForearmRight() {
        return forearmRight;
    }

    public Float getHeight() {
        return height;
    }

    public Float getHip() {
        return hip;
    }

    public String getId() {
        return id;
    }

    public Float getLeanMass() {
        return leanMass;
    }

    public Float getLegLeft() {
        return legLeft;
    }

    public Float getLegRight() {
        return legRight;
    }

    public Float getMedialCalf() {
        return medialCalf;
    }

    public Float getMuscleMass() {
        return muscleMass;
    }

    public String getNotes() {
        return notes;
    }

    public Float getResidualMass() {
        return residualMass;
    }

    public Float getShoulder() {
        return shoulder;
    }

    public Float getSubscapular() {
        return subscapular;
    }

    public Float getSupraIliac() {
        return supraIliac;
    }

    /**
     * Returns the GYM_WP enum constant's name unless the 36-argument constructor or setTag stored
     * something else, which may include null.
     */
    public String getTag() {
        return tag;
    }

    public Float getThigh() {
        return thigh;
    }

    public Float getThoracic() {
        return thoracic;
    }

    public Float getTricipital() {
        return tricipital;
    }

    public Float getWaist() {
        return waist;
    }

    public Float getWrist() {
        return wrist;
    }

    /**
     * This setter and the ones below assign without any check, so null, negative and -1f values
     * are all stored unchanged.
     */
    public void setAbdominal(Float abdominal) {
        this.abdominal = abdominal;
    }

    public void setArmLeft(Float armLeft) {
        this.armLeft = armLeft;
    }

    public void setArmRight(Float armRight) {
        this.armRight = armRight;
    }

    public void setAxillary(Float axillary) {
        this.axillary = axillary;
    }

    public void setBicipital(Float bicipital) {
        this.bicipital = bicipital;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public void setBonyMass(Float bonyMass) {
        this.bonyMass = bonyMass;
    }

    public void setCalfLeft(Float calfLeft) {
        this.calfLeft = calfLeft;
    }

    public void setCalfRight(Float calfRight) {
        this.calfRight = calfRight;
    }

    public void setChest(Float chest) {
        this.chest = chest;
    }

    public void setCurrentWeight(Float currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setFatMass(Float fatMass) {
        this.fatMass = fatMass;
    }

    public void setFatRate(Float fatRate) {
        this.fatRate = fatRate;
    }

    public void setFemur(Float femur) {
        this.femur = femur;
    }

    public void setForearmLeft(Float forearmLeft) {
        this.forearmLeft = forearmLeft;
    }

    public void setForearmRight(Float forearmRight) {
        this.forearmRight = forearmRight;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setHip(Float hip) {
        this.hip = hip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeanMass(Float leanMass) {
        this.leanMass = leanMass;
    }

    public void setLegLeft(Float legLeft) {
        this.legLeft = legLeft;
    }

    public void setLegRight(Float legRight) {
        this.legRight = legRight;
    }

    public void setMedialCalf(Float medialCalf) {
        this.medialCalf = medialCalf;
    }

    public void setMuscleMass(Float muscleMass) {
        this.muscleMass = muscleMass;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setResidualMass(Float residualMass) {
        this.residualMass = residualMass;
    }

    public void setShoulder(Float shoulder) {
        this.shoulder = shoulder;
    }

    public void setSubscapular(Float subscapular) {
        this.subscapular = subscapular;
    }

    public void setSupraIliac(Float supraIliac) {
        this.supraIliac = supraIliac;
    }

    /**
     * Accepts any string; nothing here checks it against the names in MyBodyInfoOrigin.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThigh(Float thigh) {
        this.thigh = thigh;
    }

    public void setThoracic(Float thoracic) {
        this.thoracic = thoracic;
    }

    public void setTricipital(Float tricipital) {
        this.tricipital = tricipital;
    }

    public void setWaist(Float waist) {
        this.waist = waist;
    }

    public void setWrist(Float wrist) {
        this.wrist = wrist;
    }

    private Float calfRight;
    private Float height;
    private Float bmi;
    private Float fatRate;
    private Float fatMass;
    private Float leanMass;
    private Float residualMass;
    private Float bonyMass;
    private Float muscleMass;
    private Float tricipital;
    private Float subscapular;
    private Float bicipital;
    private Float axillary;
    private Float supraIliac;
    private Float thoracic;
    private Float thigh;
    private Float abdominal;
    private Float medialCalf;
    private Float wrist;
    private Float femur;
    /**
     * Field initializers run before each constructor body, so every constructor starts with this
     * value. Only the 36-argument constructor writes tag, and it overwrites this default, even
     * with null.
     */
    private String tag = MyBodyInfoOrigin.GYM_WP.name();

    /**
     * Sets only the id; every other boxed field stays null, and tag keeps its default.
     */
    public MyBodyInfo(String id) {
        this.id = id;
    }
    /**
     * cloneObject relies on this public no-argument constructor through newInstance. Removing it
     * would make cloneObject return null for MyBodyInfo.
     */
    public MyBodyInfo() {
    }

    /**
     * The parameters are positional, and 32 of them are Float, so passing two measurements in the
     * wrong order still compiles and silently stores them in the wrong fields. tag is not touched
     * here.
     */
    public MyBodyInfo(String id, Long date, String notes, Float currentWeight, Float shoulder, Float forearmLeft, Float forearmRight, Float armLeft, Float armRight, Float chest, Float waist, Float hip, Float legLeft, Float legRight, Float calfLeft, Float calfRight, Float height, Float bmi, Float fatRate, Float fatMass, Float leanMass, Float residualMass, Float bonyMass, Float muscleMass, Float tricipital, Float subscapular, Float bicipital, Float axillary, Float supraIliac, Float thoracic, Float thigh, Float abdominal, Float medialCalf, Float wrist, Float femur) {
        this.id = id;
        this.date = date;
        this.notes = notes;
        this.currentWeight = currentWeight;
        this.shoulder = shoulder;
        this.forearmLeft = forearmLeft;
        this.forearmRight = forearmRight;
        this.armLeft = armLeft;
        this.armRight = armRight;
        this.chest = chest;
        this.waist = waist;
        this.hip = hip;
        this.legLeft = legLeft;
        this.legRight = legRight;
        this.calfLeft = calfLeft;
        this.calfRight = calfRight;
        this.height = height;
        this.bmi = bmi;
        this.fatRate = fatRate;
        this.fatMass = fatMass;
        this.leanMass = leanMass;
        this.residualMass = residualMass;
        this.bonyMass = bonyMass;
        this.muscleMass = muscleMass;
        this.tricipital = tricipital;
        this.subscapular = subscapular;
        this.bicipital = bicipital;
        this.axillary = axillary;
        this.supraIliac = supraIliac;
        this.thoracic = thoracic;
        this.thigh = thigh;
        this.abdominal = abdominal;
        this.medialCalf = medialCalf;
        this.wrist = wrist;
        this.femur = femur;
    }

    /**
     * Same assignments as the 35-argument constructor, plus tag. A null tag argument replaces the
     * GYM_WP default with null.
     */
    public MyBodyInfo(String id, Long date, String notes, Float currentWeight, Float shoulder, Float forearmLeft, Float forearmRight, Float armLeft, Float armRight, Float chest, Float waist, Float hip, Float legLeft, Float legRight, Float calfLeft, Float calfRight, Float height, Float bmi, Float fatRate, Float fatMass, Float leanMass, Float residualMass, Float bonyMass, Float muscleMass, Float tricipital, Float subscapular, Float bicipital, Float axillary, Float supraIliac, Float thoracic, Float thigh, Float abdominal, Float medialCalf, Float wrist, Float femur, String tag) {
        this.id = id;
        this.date = date;
        this.notes = notes;
        this.currentWeight = currentWeight;
        this.shoulder = shoulder;
        this.forearmLeft = forearmLeft;
        this.forearmRight = forearmRight;
        this.armLeft = armLeft;
        this.armRight = armRight;
        this.chest = chest;
        this.waist = waist;
        this.hip = hip;
        this.legLeft = legLeft;
        this.legRight = legRight;
        this.calfLeft = calfLeft;
        this.calfRight = calfRight;
        this.height = height;
        this.bmi = bmi;
        this.fatRate = fatRate;
        this.fatMass = fatMass;
        this.leanMass = leanMass;
        this.residualMass = residualMass;
        this.bonyMass = bonyMass;
        this.muscleMass = muscleMass;
        this.tricipital = tricipital;
        this.subscapular = subscapular;
        this.bicipital = bicipital;
        this.axillary = axillary;
        this.supraIliac = supraIliac;
        this.thoracic = thoracic;
        this.thigh = thigh;
        this.abdominal = abdominal;
        this.medialCalf = medialCalf;
        this.wrist = wrist;
        this.femur = femur;
        this.tag = tag;
    }
}
