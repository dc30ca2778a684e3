/*
 * Maps the server's grouprole codes to roles: OWNER is 1, MEMBER is 2 and MGR is 3.
 */
package com.oblaria.httpclient.model.vo;

/**
 * The current user's role in a group, by the server's grouprole code.
 */
public enum GroupRoleEnum {
    OWNER(1), MEMBER(2), MGR(3);

    public final int value;

    GroupRoleEnum(int value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first match. A code outside 1 to 3
     * returns null rather than throwing.
     */
    public static GroupRoleEnum valueOf(int value) {
        for (GroupRoleEnum role : values()) {
            if (role.value == value) {
                return role;
            }
        }
        return null;
    }
}
