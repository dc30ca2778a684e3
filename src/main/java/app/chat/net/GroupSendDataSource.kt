/*
 * The data side of group send. It queries friends and groups by optional keyword and creates the
 * group send, delivering each result through a nullable ResponseCallback.
 */
package app.chat.net

import com.oblaria.httpclient.model.response.CreateGroupSendResp
import com.oblaria.httpclient.model.response.MailListResp

abstract class GroupSendDataSource : DataCallback() {
    abstract fun queryFriends(keyword: String?, callback: DataCallback.ResponseCallback<List<MailListResp.Friend>>?)

    abstract fun queryGroups(keyword: String?, callback: DataCallback.ResponseCallback<List<MailListResp.Group>>?)

    /**
     * Creating takes no parameters, so any data it needs must come from the implementing class.
     */
    abstract fun createGroupSend(callback: DataCallback.ResponseCallback<CreateGroupSendResp>?)
}
