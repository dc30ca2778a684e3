/*
 * Wires the click handlers of a GroupSendInputBar: send forwards non-blank text to the screen's
 * callback, and more toggles the actions panel. All wiring happens in init, so building the
 * controller is enough to make the bar work.
 */
package app.chat.net

import android.view.View

/**
 * Runs the group send input bar: send hands the text to the screen and, if taken, clears it when
 * clearAfterSend; more opens and closes the actions panel.
 */
class GroupSendController(
    private val view: GroupSendInputBar,
    private val clearAfterSend: Boolean,
    checkedIds: String?,
    isGroup: Boolean
) {
    init {
        view.sendButton.setOnClickListener {
            val text = view.input.text.toString()
            // Blank text never reaches sendMessage: "  " sends nothing, while " hi " is sent with
            // its spaces, and the box empties only when sendMessage returns true.
            if (text.isNotBlank() && view.callback.sendMessage(text) && clearAfterSend) {
                view.input.setText("")
            }
        }
        view.moreButton.setOnClickListener {
            if (view.actionsPanel.visibility == View.VISIBLE) {
                // Closing reuses collapse; only opening notifies the callback through
                // onInputExpand.
                collapse(false)
            } else {
                view.actionsPanel.visibility = View.VISIBLE
                view.callback.onInputExpand()
            }
        }
    }

    /**
     * Closes the actions panel; true if it was open.
     */
    fun collapse(immediately: Boolean): Boolean {
        val open = view.actionsPanel.visibility == View.VISIBLE
        // Setting GONE when already closed changes nothing, so the returned value alone tells
        // whether the panel was open.
        view.actionsPanel.visibility = View.GONE
        return open
    }
}
