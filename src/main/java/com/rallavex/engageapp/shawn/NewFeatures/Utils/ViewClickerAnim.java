/*
 * Builds touch listeners that shrink a view while it is pressed and report a tap only when the
 * finger lifts inside it.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Utils;

import android.view.MotionEvent;
import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.Base.ClickCallback;

public class ViewClickerAnim {

    public static View.OnTouchListener getViewClickAnim(ClickCallback callback, int id, View view, float scale) {
        // Uses the same factor on both axes; 0.95 gives a 5 percent shrink for 100 ms.
        return getViewClickAnim(callback, id, view, scale, scale);
    }

    public static View.OnTouchListener getViewClickAnim(ClickCallback callback, int id, View view, float scaleX, float scaleY) {
        return (v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(100);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
                // A cancel, or a lift outside the bounds, restores the size without a callback;
                // the edges count as inside.
                if (action == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getX() <= view.getWidth() && event.getY() >= 0 && event.getY() <= view.getHeight())
                    callback.clickCallback(id);
            }
            // Consuming each event the listener receives means the view's own onTouchEvent click
            // handling is skipped.
            return true;
        };
    }
}
