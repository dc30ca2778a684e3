/*
 * Host hook for the group send create fragment.
 */
package app.chat.net

/**
 * The host of the group send create fragment, which places it in its container.
 */
interface GroupSendFragmentCallback {
    /**
     * GroupSendTabManager.init calls this once with the fragment it has just created.
     */
    fun onAttachFragment(fragment: GroupSendCreateFragment?)
}
