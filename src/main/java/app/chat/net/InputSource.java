/*
 * Lets a caller read the image again from the start, since each open returns a new stream that the
 * caller must close.
 */
package app.chat.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a fresh stream over an image each time it is asked.
 */
public interface InputSource {
    InputStream open() throws IOException;
}
