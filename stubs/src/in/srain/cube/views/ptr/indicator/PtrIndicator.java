// Stand-in for ultra-ptr's load-more fork (in.srain.cube:ptr-load-more), not served: the frame's
// current and last pull offsets.
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {

    int currentPosY;
    int lastPosY;

    public void setCurrentPos(int pos) {
        lastPosY = currentPosY;
        currentPosY = pos;
    }

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }
}
