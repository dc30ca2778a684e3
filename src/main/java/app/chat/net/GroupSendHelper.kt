/*
 * Fans screen events out to the upload-capable actions only: every method filters the list to
 * BaseUploadAction and calls the matching method on each.
 */
package app.chat.net

import android.app.Activity
import android.content.Intent
import com.base.chat.feature.session.common.action.model.base.BaseAction
import com.base.chat.feature.session.common.action.model.base.BaseUploadAction

/**
 * Ties the group send session's actions to its screen and hands them its results.
 */
object GroupSendHelper {

    fun bindActions(actions: List<BaseAction>, activity: Activity, chatLinkId: String) {
        // Only upload actions get the activity; the other actions in the list are left untouched.
        actions.filterIsInstance<BaseUploadAction>().forEach { it.activity = activity }
    }

    fun release(actions: List<BaseAction>) {
        actions.filterIsInstance<BaseUploadAction>().forEach { it.release() }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, actions: List<BaseAction>) {
        // Every upload action sees every permission result, so each must ignore request codes that
        // are not its own.
        actions.filterIsInstance<BaseUploadAction>().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, actions: List<BaseAction>) {
        // As with permissions, each upload action receives all results and must check the request
        // code itself.
        actions.filterIsInstance<BaseUploadAction>().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
