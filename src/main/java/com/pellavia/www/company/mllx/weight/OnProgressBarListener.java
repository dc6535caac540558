/*
 * Callback that receives the current progress value and its total.
 */
package com.pellavia.www.company.mllx.weight;

/**
 * @description：进度变化監聽
 */
public interface OnProgressBarListener {
    void onProgressChange(int current, int total);
}
