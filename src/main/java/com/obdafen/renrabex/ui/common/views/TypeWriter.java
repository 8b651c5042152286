/*
 * A styled text view that reveals a stored text one character at a time through a Handler, and
 * calls a listener once the whole text is shown.
 */
package com.obdafen.renrabex.ui.common.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.renrabex.baseutility.text_views.TextViewStyled;

public class TypeWriter extends TextViewStyled {

    public interface OnTypingFinishedListener {
        void onTypingFinished();
    }

    private CharSequence text;
    private int position;
    private long characterDelay = 150;
    private OnTypingFinishedListener listener;

    private Handler handler = new Handler();

    private Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the first position characters, then advances. For "ab" it shows "", then "a",
            // then "ab"; the run that shows "ab" calls the listener, because position is then 3,
            // past the length.
            setText(text.subSequence(0, position++));
            if (position <= text.length()) {
                handler.postDelayed(typeRunnable, characterDelay);
            } else if (listener != null) {
                listener.onTypingFinished();
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long delayMillis) {
        this.characterDelay = delayMillis;
    }

    public void setListener(OnTypingFinishedListener listener) {
        this.listener = listener;
    }
}
