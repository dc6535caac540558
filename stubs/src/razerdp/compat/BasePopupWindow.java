// Stand-in for the BasePopup 1.x API of razerdp.basepopup.BasePopupWindow (onCreatePopupView,
// initAnimaView, initShowAnimation...), which the served BasePopup 3.1.8 no longer has: hands
// everything on to 3.1.8's razerdp.basepopup.BasePopupWindow.
package razerdp.compat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The subclass's onCreatePopupView is the popup's content, made in this constructor. Its
 * animated view (initAnimaView) slides with initShowAnimation/initExitAnimation; tapping the
 * getClickToDismissView view (the area around the animated view) dismisses the popup. The layout
 * brings its own backdrop, so the 3.x dimmed background is off.
 */
public abstract class BasePopupWindow extends razerdp.basepopup.BasePopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setContentView(onCreatePopupView());
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }
        View animaView = initAnimaView();
        if (animaView != null && animaView != dismissView) {
            // Taps on the popup's own panel must not fall through to the dismiss view.
            animaView.setOnClickListener(v -> {
            });
        }
    }

    /** The popup's whole content view. */
    public abstract View onCreatePopupView();

    /** The view the show and exit animations move. */
    public abstract View initAnimaView();

    protected abstract Animation initShowAnimation();

    protected abstract Animation initExitAnimation();

    /** Tapping this view dismisses the popup; null for none. */
    public abstract View getClickToDismissView();

    /** With true the popup also covers the status bar. */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        setOverlayStatusbar(fullScreen);
    }

    /** A move along y from start to end px over durationMillis. */
    protected Animation getTranslateVerticalAnimation(int start, int end, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    protected View onCreateAnimateView() {
        return initAnimaView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return initShowAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return initExitAnimation();
    }
}
