/*
 * Pairs the save data source with its view through Releasable.
 */
package app.chat.net

abstract class GroupSendSavePresenterBase(dataSource: GroupSendSaveDataSource?, view: GroupSendSaveView?) : Releasable<GroupSendSaveDataSource?, GroupSendSaveView?>(dataSource, view, true)
