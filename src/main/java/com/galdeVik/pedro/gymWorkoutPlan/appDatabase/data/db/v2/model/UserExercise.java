/*
 * Holds one exercise entry: id, image URL, name, a single string for the muscle list, a deleted
 * flag and optional details. The constructor assigns fields one for one, and the accessors read
 * and write them directly.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class UserExercise implements Serializable{

  private String id;
  private String url_image;
  private String name;
  private String muscle_list;
  /**
   * Primitive boolean, so it defaults to false and can never be null. The no-argument constructor
   * leaves it false.
   */
  private boolean has_deleted = false;
  /**
   * Starts as null, so getDetails returns null until a value is set.
   */
  private String details = null;

  public UserExercise() {
  }

  public UserExercise(
    String id,
    String url_image,
    String name,
    String muscle_list,
    boolean has_deleted,
    String details) {
    super();
    this.id = id;
    this.url_image = url_image;
    this.name = name;
    this.muscle_list = muscle_list;
    this.has_deleted = has_deleted;
    this.details = details;
  }

  public String getDetails() {
    return details;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns the whole muscle list as one raw string; any splitting into separate muscles happens
   * outside this class.
   */
  public String getMuscle_list() {
    return muscle_list;
  }

  public String getName() {
    return name;
  }

  public String getUrl_image() {
    return url_image;
  }

  public boolean isHas_deleted() {
    return has_deleted;
  }

  public void setDetails(String details) {
    this.details = details;
  }

  public void setHas_deleted(boolean has_deleted) {
    this.has_deleted = has_deleted;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMuscle_list(String muscle_list) {
    this.muscle_list = muscle_list;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUrl_image(String url_image) {
    this.url_image = url_image;
  }
}
