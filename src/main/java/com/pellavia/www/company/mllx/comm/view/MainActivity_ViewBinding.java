/*
 * Fills MainActivity's pager and tab indicator fields by looking them up by id in a view tree, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the activity's layout must already be set when it runs.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MyViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the MainActivity views by id. A required view missing from the layout throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", MyViewPager.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'menu'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the unbound flag: the first unbind nulls it, so a second call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so touching viewPager or menu after unbind
    // throws a NullPointerException.
    target.viewPager = null;
    target.menu = null;
  }
}
