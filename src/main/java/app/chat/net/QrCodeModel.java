package app.chat.net;

/**
 * The model of the group QR code screen: the group lookups.
 */
public class QrCodeModel extends GroupPresenter {
}
