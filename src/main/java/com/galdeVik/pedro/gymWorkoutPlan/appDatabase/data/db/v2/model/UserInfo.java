/*
 * Holds a user's profile: id, name, nick, email, profile URL and a last-update timestamp. It is a
 * plain serializable bean whose accessors read and write the fields directly.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

  private String id;
  private String name;
  private String nick;
  private String email;
  private String url_profile;
  /**
   * Primitive long that starts at 0L. getLast_update therefore returns 0 rather than null when the
   * value was never set.
   */
  private long last_update = 0L;

  public UserInfo() {
  }

  /**
   * The urlProfile parameter is stored in the url_profile field; the other parameters map to
   * fields of the same name.
   */
  public UserInfo(String id, String name, String nick, String email, String urlProfile,
    long last_update) {
    super();
    this.id = id;
    this.name = name;
    this.nick = nick;
    this.email = email;
    this.url_profile = urlProfile;
    this.last_update = last_update;
  }

  public String getEmail() {
    return email;
  }

  public String getId() {
    return id;
  }

  public long getLast_update() {
    return last_update;
  }

  public String getName() {
    return name;
  }

  public String getNick() {
    return nick;
  }

  public String getUrl_profile() {
    return url_profile;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLast_update(long last_update) {
    this.last_update = last_update;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNick(String nick) {
    this.nick = nick;
  }

  public void setUrl_profile(String url_profile) {
    this.url_profile = url_profile;
  }
}
