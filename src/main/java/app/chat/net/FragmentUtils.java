/*
 * Adds a fragment to a container and commits with commitNow, so it is attached by the time add
 * returns.
 */
package app.chat.net;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions.
 */
public class FragmentUtils {

    public static void add(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commitNow();
    }
}
