package app.chat.net

/**
 * Ties a media repository to the GIF manager view.
 */
abstract class ListPresenter(model: MediaRepository?, view: GifManagerView?, registerBus: Boolean) : Releasable<MediaRepository?, GifManagerView?>(model, view, registerBus)
