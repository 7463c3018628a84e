package unnamed;

import android.view.MotionEvent;

/**
 * Callback for fling gestures. The return value tells the caller whether the fling was handled.
 */
public interface FlingListener {
    /**
     * 滑动方法
     *
     * @param e1        第一个意图触摸事件
     * @param e2        触发onFling时最后移动的事件
     * @param velocityX X轴上的移动速度，像素/秒
     * @param velocityY Y轴上的移动速度，像素/秒
     * @return 是否被消费
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
