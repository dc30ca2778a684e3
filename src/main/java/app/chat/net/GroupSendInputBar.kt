/*
 * Holds the views of the group send input bar, found by id under root, and loads the actions into
 * its panel. GroupSendController reads these public views to attach its click handlers.
 */
package app.chat.net

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.base.chat.feature.session.common.action.ActionsPanel
import com.base.chat.feature.session.common.action.model.base.BaseAction
import com.yixun.m1695072303.R

/**
 * The group send session's input bar: the text box, the send button, and the more button that
 * opens the actions panel.
 */
class GroupSendInputBar(
    activity: Activity,
    val callback: ChatSessionCallback,
    root: View,
    actions: List<BaseAction>,
    chatLinkId: String
) {
    /**
     * The !! makes construction fail with a NullPointerException if any of these ids is missing
     * under root.
     */
    val input = root.findViewById<EditText>(R.id.messageEditText)!!
    val sendButton = root.findViewById<View>(R.id.buttonSendMessage)!!
    val moreButton = root.findViewById<View>(R.id.buttonMoreFunction)!!
    val actionsPanel = root.findViewById<ActionsPanel>(R.id.actionsLayout)!!

    init {
        // The panel holds its actions from the moment the bar is built.
        actionsPanel.setActions(actions)
    }
}
