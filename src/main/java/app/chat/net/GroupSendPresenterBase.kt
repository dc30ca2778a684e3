/*
 * Links the list data source and the list view through Releasable.
 */
package app.chat.net

abstract class GroupSendPresenterBase(dataSource: GroupSendListDataSource?, view: GroupSendView?) : Releasable<GroupSendListDataSource?, GroupSendView?>(dataSource, view, true)
