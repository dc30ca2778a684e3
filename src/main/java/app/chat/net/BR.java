/*
 * Holds the app's data binding property ids; _all is the id an observable reports for a change of
 * the whole object.
 */
package app.chat.net;

/**
 * The app's data binding property ids: _all is the id an observable reports for a change of the
 * whole object.
 */
public class BR {
    public static final int _all = 0;
    /**
     * The id that setVariable and notifyPropertyChanged use for the activity variable.
     */
    public static final int activity = 1;
}
