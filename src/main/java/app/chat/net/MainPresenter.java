package app.chat.net;

/**
 * Drives the main screen: attach, start, resume, detach.
 */
public class MainPresenter {

    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void attach() {
    }

    public void start() {
        view.initViews();
    }

    public void resume() {
    }

    public void detach() {
        view = null;
    }
}
