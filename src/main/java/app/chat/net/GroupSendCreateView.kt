/*
 * The view side of the group-send MVP pair, which gives presenters access to the hosting Activity,
 * possibly null.
 */
package app.chat.net

import android.app.Activity

interface GroupSendCreateView : BaseView {
    fun getActivity(): Activity?
}
