/*
 * Adds access to an Android Context on top of the BaseView contract.
 */
package app.chat.net;

import android.content.Context;

public interface ContextProvider extends BaseView {
    Context getContext();
}
