package app.chat.net;

/**
 * Decides which images a compression takes.
 */
public interface CompressPredicate {
}
