/*
 * Inflates a navigation bar layout into this RelativeLayout, binds its two buttons, its text
 * button, its title and its left icon, and offers setters that change those views directly.
 */
package com.obdafen.renrabex.ui.common.views.navigation_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class DefaultNavigationBar extends RelativeLayout {

    @BindView(R.id.leftBtn)
    Button leftBtn;

    @BindView(R.id.rightBtn)
    Button rightBtn;

    @BindView(R.id.rightBtnText)
    Button rightBtnText;

    @BindView(R.id.titleNavigation)
    TextView titleTextView;
    @BindView(R.id.leftIcon)
    ImageView leftIconImage;

    public DefaultNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.default_nav_bar, this, true));
    }

    /**
     * The icon goes on the separate leftIcon image, not on the button that receives the click.
     */
    public void setLeftBtnWithIcon(View.OnClickListener onLeftBtnClickListener, int resImg) {
        leftBtn.setOnClickListener(onLeftBtnClickListener);
        leftIconImage.setImageResource(resImg);
    }

    public void setTitleWithSize(String title, int size) {
        titleTextView.setText(title);
        // size is a dimension resource id. It is resolved to pixels and applied in px, so it is
        // not scaled a second time; for example, a 16sp dimension becomes 16 times the scaled
        // density in px.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(size));
    }

    public void setLeftBtnClickListener(View.OnClickListener onLeftBtnClickListener) {
        leftBtn.setOnClickListener(onLeftBtnClickListener);
    }

    public void setRightBtnClickListener(View.OnClickListener onRightBtnClickListener) {
        // Setting a listener also makes the button visible; nothing here hides it again.
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setOnClickListener(onRightBtnClickListener);
    }

    public void setRightBtnTextClickListener(View.OnClickListener onRightBtnClickListener) {
        // The text variant of the right button is made visible the same way.
        rightBtnText.setVisibility(VISIBLE);
        rightBtnText.setOnClickListener(onRightBtnClickListener);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setTitleGravity(int gravity) {
        // gravity takes android.view.Gravity flags, for example Gravity.CENTER.
        titleTextView.setGravity(gravity);
    }
}
