package app.chat.net;

/**
 * The message list fragment of a group chat; the actions send from it as a group.
 */
public class GroupSessionFragment extends BaseFragment {
}
