/*
 * Callback with one method, which receives the View that was clicked.
 */
package com.Weldevik;

import android.view.View;

/**
 * 自己实现的一个视图点击监听接口
 *
 */
public interface ViewClickListener {

    void onClick(View v);
}
