package app.chat.net;

/**
 * The view side of a presenter.
 */
public interface BaseView {
}
