package app.chat.net

/**
 * Ties a data source and a view together for release.
 */
abstract class GroupSendCreateBasePresenter(
    dataSource: GroupSendDataSource?,
    view: GroupSendCreateView?
) : Releasable<GroupSendDataSource, GroupSendCreateView>(dataSource, view)
