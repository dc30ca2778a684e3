package app.chat.net;

/**
 * The Weibo profile of a third-party sign-in; no sign-in here fills it.
 */
public class WeiboInfo {
}
