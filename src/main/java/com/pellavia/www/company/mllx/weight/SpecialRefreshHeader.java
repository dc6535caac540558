/*
 * Header for a horizontal refresh layout that shows a two-line hint, switching from "keep swiping"
 * to "release" text once the drag passes 62dp. getView must run before onStart or onDragging,
 * because it inflates the layout and sets text1, which those methods write to.
 */
package com.pellavia.www.company.mllx.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * 实现横滑刷新头接口的刷新头视图
 */

public class SpecialRefreshHeader implements RefreshHeader {

  /**
   * 提示文字
   */
  private TextView text1;
  private TextView text2;


  /**
   * Rotates 180 degrees around the view's own centre, half its width and height.
   */
  RotateAnimation animRightStart = new RotateAnimation(0f, 180f,
      Animation.RELATIVE_TO_SELF, 0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f);

  RotateAnimation animRightEnd = new RotateAnimation(180f, 0f,
      Animation.RELATIVE_TO_SELF, 0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f);

  private final Context context;

  public SpecialRefreshHeader(Context context){
    this.context = context;
    animRightStart.setFillAfter(true);
    animRightStart.setDuration(300);
    animRightEnd.setDuration(300);
  }

  /** ready to refresh
   */
  @Override
  public void onStart(int mode, View view){
    // Resetting the hint on each start clears any "release" text left from an earlier drag.
    text1.setText("继续滑动\n查看更多");
  }

  /** dragging; switches the hint once the distance reaches 62dp
   */
  @Override
  public void onDragging(float distance, float percent, View view){
    CyroLor.LogD("distance="+distance+" percent="+percent);
    final int height = CyroLor.dip2px(62);
    // abs makes drags in either direction count, so a distance of -200 is treated like 200 against
    // the 62dp threshold.
    if (Math.abs(distance) >= height) {
      text1.setText("松手\n查看更多");
    } else {
      text1.setText("继续滑动\n查看更多");
    }
  }

  /** on refreshing
   */
  @Override
  public void onRefreshing(View view){
  }

  /** ready to release
   */
  @Override
  public void onReadyToRelease(View view){
  }

  /** get final view
   */
  @Override
  public View getView(ViewGroup parent){
    // Passing parent with attachToRoot false keeps the layout params while leaving attachment to
    // the refresh layout.
    View view = LayoutInflater.from(context).inflate(R.layout.item_news2_special_aggregate_other_item,
        parent, false);
    text1 = (TextView) view.findViewById(R.id.text1);
    text2 = (TextView) view.findViewById(R.id.text2);
    return view;
  }
}
