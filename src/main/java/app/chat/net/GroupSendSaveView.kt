/*
 * View contract for the save screen: it can finish itself and exposes its Activity.
 */
package app.chat.net

import android.app.Activity

interface GroupSendSaveView : BaseView {

    fun finish()

    /**
     * P层对应的Activity
     */
    fun getActivity(): Activity?
}
