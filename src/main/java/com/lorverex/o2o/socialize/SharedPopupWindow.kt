/*
 * Shows a full-width share sheet whose five share rows all report to the one click listener passed
 * in, while the cancel row just closes it. Opening and closing run the same 250 ms animator in
 * opposite directions, fading the host window's alpha between 1.0 and 0.3. The context given must
 * therefore be an Activity.
 */
package com.lorverex.o2o.socialize

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.lorverex.o2o.R

class SharedPopupWindow(mContext: Context, itemsOnClick: View.OnClickListener) :
    PopupWindow(mContext) {
    private val mMenuView: View
    private val alphaAnimator: ValueAnimator

    init {
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_pop, null)
        mMenuView.findViewById<View>(R.id.weixin_rl).setOnClickListener(itemsOnClick)
        mMenuView.findViewById<View>(R.id.friend_rl).setOnClickListener(itemsOnClick)
        mMenuView.findViewById<View>(R.id.sina_rl).setOnClickListener(itemsOnClick)
        mMenuView.findViewById<View>(R.id.qq_rl).setOnClickListener(itemsOnClick)
        mMenuView.findViewById<View>(R.id.qzone_rl).setOnClickListener(itemsOnClick)
        // This calls the overridden dismiss below, so cancelling also starts the fade back to full
        // opacity.
        mMenuView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        this.contentView = mMenuView
        //设置弹出窗体的宽
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        // 设置弹出窗体的动画和背景
        this.animationStyle = android.R.style.Animation_InputMethod
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        /**
         * 设置背景变化渐变动画
         */
        val window = (mContext as Activity).window
        val params = window.attributes
        alphaAnimator = ValueAnimator()
        alphaAnimator.setDuration(250)
        alphaAnimator.addUpdateListener { animation ->
            params.alpha = animation.animatedValue as Float
            window.attributes = params
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        // Dims the window from fully opaque to 0.3 while the popup opens.
        alphaAnimator.setFloatValues(1.0f, 0.3f)
        alphaAnimator.start()
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun dismiss() {
        // Runs the fade backwards, so the window reaches alpha 1.0 after 250 ms even though the
        // popup itself closes at once.
        alphaAnimator.setFloatValues(0.3f, 1.0f)
        alphaAnimator.start()
        super.dismiss()
    }
}
