package com.obdafen.renrabex.ui.common.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdafen.renrabex.constants.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Rocket icon and the time left, as HH:MM:SS, until a boosted product goes back to the top of the
 * list: a boost lifts it twice a day, BOOST_INTERVAL after its date. The screens call refresh
 * once a second; the listener is told once when the time is up.
 */
public class BoostCountDown extends LinearLayout {

    public interface CountDownListener {
        void onCountDownFinished();
    }

    private static final long BOOST_INTERVAL = TimeUnit.HOURS.toMillis(12);

    private final ImageView icon;
    private final TextView time;
    private CountDownListener listener;
    private long endTime;
    private boolean finished;

    public BoostCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        time = new TextView(context);
        time.setGravity(Gravity.CENTER);
        addView(icon);
        addView(time);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * background is a drawable or null for none, icon a drawable, textColor a colour, and the
     * sizes dimension resources; textWidth keeps the time from jumping as its digits change.
     */
    public void setStyle(Integer background, int iconRes, int iconWidth, int iconHeight, int textColor, int textSize, int textWidth) {
        setBackgroundResource(background != null ? background : 0);
        icon.setImageResource(iconRes);
        icon.setLayoutParams(new LayoutParams(dimension(iconWidth), dimension(iconHeight)));
        time.setLayoutParams(new LayoutParams(dimension(textWidth), LayoutParams.WRAP_CONTENT));
        time.setTextColor(ContextCompat.getColor(getContext(), textColor));
        time.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension(textSize));
    }

    private int dimension(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * date is in AppConstants.DATE_FORMAT_ISO; one that does not parse counts as ended.
     */
    public void setDates(String date) {
        finished = false;
        try {
            endTime = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH).parse(date).getTime() + BOOST_INTERVAL;
        } catch (ParseException | NullPointerException e) {
            endTime = 0;
        }
        refresh();
    }

    public void refresh() {
        long left = Math.max(0, endTime - System.currentTimeMillis());
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left);
        time.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        if (left == 0 && !finished) {
            finished = true;
            if (listener != null)
                listener.onCountDownFinished();
        }
    }
}
