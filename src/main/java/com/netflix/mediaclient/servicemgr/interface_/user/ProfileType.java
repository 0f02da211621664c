/*
 * Maps profile-type strings to enum constants and back, with toString returning the stored string.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

public enum ProfileType {
    STANDARD("standard"),
    JFK("jfk");

    private String value;

    ProfileType(String value) {
        this.value = value;
    }

    /**
     * Matches case-insensitively; a null or unmatched value falls through the loop and throws
     * IllegalStateException.
     */
    public static ProfileType create(String value){
        for(ProfileType t : ProfileType.values()){
            if(t.value.equalsIgnoreCase(value)) return t;
        }
        throw new IllegalStateException("Unknown profile type");
    }

    @Override
    public final String toString() {
        return value;
    }
}
