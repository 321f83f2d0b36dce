/*
 * Builds the TextView that every ad shows and attaches it to a parent. show returns a close action
 * shared by the view's click listener and any other caller, such as SplashAd's timer. content
 * finds the activity's content view, which every ad except the banner uses as its parent.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * No ad network is in this SDK: each ad shows this view, a solid colour with one white word,
 * standing for its creative.
 */
class Placeholder {

    /**
     * Adds the view over parent's content and returns the action that closes it. A tap closes it
     * too; it is removed and onClose runs once, however often the action runs.
     */
    static Runnable show(final ViewGroup parent, int color, String word, final Runnable onClose) {
        final TextView view = new TextView(parent.getContext());
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(word);
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                // Once removed, the view has no parent, so a second run (a tap after the timer, or
                // the reverse) skips both the removal and onClose.
                if (view.getParent() != null) {
                    parent.removeView(view);
                    onClose.run();
                }
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.run();
            }
        });
        // Added last and at MATCH_PARENT, the view is the topmost child and covers the whole
        // parent.
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return close;
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
