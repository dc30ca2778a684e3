/*
 * Declares a single operation that combines two key strings into one.
 */
package app.chat.net;

public interface KeyMixer {

    String mixKey(String puk1, String puk2);
}
