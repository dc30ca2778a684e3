package app.chat.net

/**
 * Ties a group-send data source to its view. Every subclass passes true.
 */
abstract class GroupSendPresenterBase(dataSource: GroupSendDataSource2?, view: GroupSendView?) : Releasable<GroupSendDataSource2?, GroupSendView?>(dataSource, view, true)
