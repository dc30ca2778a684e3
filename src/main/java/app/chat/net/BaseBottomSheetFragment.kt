/*
 * Base for bottom sheets that stay fully expanded. Subclasses supply a layout and bind views in
 * initView. onStart configures the behavior, schedules an expand after 300 ms, and snaps any drag
 * back to expanded. Every behavior access goes through getBehavior, which yields null when the
 * dialog is absent or is not a BottomSheetDialog, so each step then does nothing.
 */
package app.chat.net

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yixun.m1695072303.R

/**
 * 底部弹出Fragment的基类
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onStart() {
        configureBottomSheet() // 先配置

        super.onStart()
        val behavior = getBehavior()
        // If the view is null, nothing is posted. Otherwise ExpandBehaviorTask sets STATE_EXPANDED
        // 300 ms later.
        if (behavior != null) {
            // 强制保持展开
            behavior.isHideable = false
            
            // 延迟后强制展开
            view?.postDelayed(ExpandBehaviorTask(behavior), 300)
        }
        
        // 监听状态变化
        getBehavior()?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 用户拖动时，强制改回展开
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Resetting to EXPANDED as soon as dragging starts stops the user from pulling
                    // the sheet down.
                    this@BaseBottomSheetFragment.getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /*
    * 配置底部弹窗行为
    * */
    fun configureBottomSheet() {
        getBehavior()?.apply {
            skipCollapsed = true  // 跳过折叠状态
            // With skipCollapsed set and a zero peek height, there is no partially visible resting
            // state.
            peekHeight = 0  // 设置为0，完全隐藏折叠状态
            isHideable = false
        }
    }

    open fun getBehavior(): BottomSheetBehavior<*>? {
        return try {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            bottomSheetDialog?.behavior
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun runWithActivity(method: (Activity) -> Unit) {
        var activity = activity
        // Skips the call when the fragment has no activity or its activity is finishing or
        // destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            method.invoke(activity)
        }
    }

    abstract fun getLayoutResId(): Int

    abstract fun initView(view: View)

    private class ExpandBehaviorTask(private val behavior: BottomSheetBehavior<*>) : Runnable {
        override fun run() {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
