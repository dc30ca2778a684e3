/*
 * Copies a stored chat's row fields; time is not copied, so after the first fill rows are ordered
 * by publish order.
 */
package app.chat.net;

public class ChatViewModelMapper {

    public static ChatViewModel toViewModel(ChatEntity entity) {
        ChatViewModel vm = new ChatViewModel();
        vm.chatLinkId = entity.chatLinkId;
        vm.name = entity.name;
        vm.lastMsg = entity.lastMsg;
        vm.unreadCount = entity.unreadCount;
        vm.groupId = entity.groupId;
        vm.peerUid = entity.peerUid;
        return vm;
    }
}
