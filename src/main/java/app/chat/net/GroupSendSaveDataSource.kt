package app.chat.net

import app.chat.net.DataCallback.ResponseCallback

abstract class GroupSendSaveDataSource : DataCallback() {
    /**
     * All arguments may be null. The result string arrives through the callback.
     */
    abstract fun saveGroupSend(path1: String?, groupInfo: String?, messageInfo: String?, operateTime: String?, messageType: String?, callback: ResponseCallback<String>?)
}
