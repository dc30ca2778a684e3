package app.chat.net;

/**
 * A wallet that a row of a wallet list pairs with its reply item.
 */
public class Wallet {
}
