/*
 * A mutable title with no default, so it is null until set.
 */
package app.chat.net;

/**
 * A section header of a contact list.
 */
public class SectionItem {
    public String title;
}
