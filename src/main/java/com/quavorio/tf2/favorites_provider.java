/*
 * Holds one favourite's four strings, set only by the constructor and read back unchanged through
 * getters, since no setters exist.
 */
package com.quavorio.tf2;

/**
 * One saved favourite, built in the column order of fav_db_helper.getFavorites.
 */
public class favorites_provider {

    private String name, mobile, skill, address;

    /**
     * All four parameters are String, so passing them in the wrong order still compiles and
     * silently puts values in the wrong fields.
     */
    public favorites_provider(String name, String mobile, String skill, String address) {
        this.name = name;
        this.mobile = mobile;
        this.skill = skill;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSkill() {
        return skill;
    }

    public String getAddress() {
        return address;
    }
}
