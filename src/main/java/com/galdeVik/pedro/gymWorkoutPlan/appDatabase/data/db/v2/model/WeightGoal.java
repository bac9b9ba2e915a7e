/*
 * Holds a target weight with its id and date. The date and the goal are boxed, so either can be
 * null.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class WeightGoal implements Serializable {

  private String id;
  /**
   * Boxed Long; it stays null until the constructor or setDate sets it.
   */
  private Long date;
  private Float weightGoal;

  public WeightGoal() {
  }

  public WeightGoal(String id, Long date, Float weightGoal) {
    super();
    this.id = id;
    this.date = date;
    this.weightGoal = weightGoal;
  }

  public Long getDate() {
    return date;
  }

  public String getId() {
    return id;
  }

  public Float getWeightGoal() {
    return weightGoal;
  }

  public void setDate(Long date) {
    this.date = date;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setWeightGoal(Float weightGoal) {
    this.weightGoal = weightGoal;
  }
}
