/*
 * Names the two row kinds of the contact pickers and the view type number each uses.
 */
package com.base.chat.feature.group.create.fragment.adapter.model;

/**
 * The row types of the contact pickers: a section header or a contact.
 */
public enum MultiType {
    SECTION(0), CONTACT(1);

    public final int value;

    MultiType(int value) {
        this.value = value;
    }
}
