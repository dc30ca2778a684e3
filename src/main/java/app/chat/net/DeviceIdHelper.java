/*
 * The first call stores a random UUID, and later calls return it until the settings are cleared.
 */
package app.chat.net;

import java.util.UUID;

/**
 * The id of this installation: made once and kept in the settings.
 */
public class DeviceIdHelper {

    private static final String KEY_DEVICE_ID = "device_id";

    public static String getDeviceId() {
        String id = SpUtils.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SpUtils.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
