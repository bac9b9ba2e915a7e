/*
 * Plain holder of an int api_level and two strings; with no constructor declared, all start at 0
 * or null.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

public class Device {

    /**
     * The fields are public as well as having getters and setters, so other code can change them
     * without calling the setters.
     */
    public int api_level;
    public String plataform_version;
    public String version_code;

    public int getApi_level() {
        return api_level;
    }

    public String getPlataform_version() {
        return plataform_version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setApi_level(int api_level) {
        this.api_level = api_level;
    }

    public void setPlataform_version(String plataform_version) {
        this.plataform_version = plataform_version;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
