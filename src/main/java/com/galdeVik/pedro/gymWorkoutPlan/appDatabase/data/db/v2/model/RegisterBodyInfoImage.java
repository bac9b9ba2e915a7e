/*
 * Holds one image entry: its own id, a boxed Long date and a string that holds another record's
 * id. All three fields are plain get/set properties with no validation.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class RegisterBodyInfoImage implements Serializable {

  private String id;
  private Long date;
  /**
   * Stored as a plain string. Nothing here checks that a record with this id exists.
   */
  private String registerBodyInfoId;

  public RegisterBodyInfoImage() {
  }

  public RegisterBodyInfoImage(String id, Long date, String registerBodyInfoId) {
    super();
    this.id = id;
    this.date = date;
    this.registerBodyInfoId = registerBodyInfoId;
  }

  public Long getDate() {
    return date;
  }

  public void setDate(Long date) {
    this.date = date;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getRegisterBodyInfoId() {
    return registerBodyInfoId;
  }

  public void setRegisterBodyInfoId(String registerBodyInfoId) {
    this.registerBodyInfoId = registerBodyInfoId;
  }

}
