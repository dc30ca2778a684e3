package app.chat.net

/**
 * Posted on the event bus when GIFs were added or deleted.
 */
class GifChangedEvent
