/*
 * Contract for saving a group send. The result arrives on a String ResponseCallback.
 */
package app.chat.net

import app.chat.net.DataCallback.ResponseCallback

abstract class GroupSendSaveDataSource : DataCallback() {
    abstract fun saveGroupSend(chatlinkid: String?, uids: String?, content: String?, type: String?, groupids: String?, callback: ResponseCallback<String>?)
}
