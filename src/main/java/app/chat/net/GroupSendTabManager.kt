/*
 * Holds the one create fragment and a single search watcher. init creates the fragment and hands
 * it to the host; setupSearch may be called again to move the watcher to another box or switch
 * between groups and friends; release drops every reference.
 */
package app.chat.net

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Places the create fragment in its host and runs the search box against the open tab.
 */
class GroupSendTabManager(private var callback: GroupSendFragmentCallback?) {
    var currentFragment: GroupSendCreateFragment? = null
    private var searchBox: EditText? = null
    private var watcher: TextWatcher? = null

    fun init() {
        val fragment = GroupSendCreateFragment.newInstance()
        callback?.onAttachFragment(fragment)
        currentFragment = fragment
    }

    /**
     * Typing searches groups when isGroup is true, friends otherwise.
     */
    fun setupSearch(input: EditText?, isGroup: Boolean) {
        // Removing the old watcher first keeps just one search hook, so typing in an earlier box
        // no longer triggers searches.
        searchBox?.removeTextChangedListener(watcher)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each change searches with the whole current text, so clearing the box searches
                // with "". The fragment is read at change time, so before init nothing happens.
                if (isGroup) currentFragment?.searchGroup(s?.toString()) else currentFragment?.searchFriend(s?.toString())
            }
        }
        // A null input still replaces the stored watcher, and searchBox becomes null.
        input?.addTextChangedListener(watcher)
        searchBox = input
    }

    fun release() {
        searchBox?.removeTextChangedListener(watcher)
        searchBox = null
        currentFragment = null
        // With callback dropped, init after release still creates a fragment but cannot hand it to
        // the host.
        callback = null
    }
}
