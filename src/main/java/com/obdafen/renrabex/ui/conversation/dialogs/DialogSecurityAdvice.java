/*
 * Shows a full-screen, non-cancelable walkthrough of three safety tips inside a dialog fragment.
 * An inner CustomDialog fills a list of tip items and feeds their images to a ViewPager through
 * AdvicePagerAdapter. Each tip's title and description appear in text views outside the pager.
 * Page changes, whether from swipes or from the left and right buttons, reach showPage through the
 * pager's listener, and showPage swaps the text and the arrow drawables. The cancel button closes
 * the dialog; back presses and outside taps are turned off.
 */
package com.obdafen.renrabex.ui.conversation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class DialogSecurityAdvice extends BaseDialogFragment {

    /**
     * Cancel-by-back is disabled up front, so the user leaves through the cancel button.
     */
    public static DialogSecurityAdvice newInstance() {
        DialogSecurityAdvice fragment = new DialogSecurityAdvice();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isBackgroundDimmed() {
        return true;
    }

    @Override
    protected int getWindowGravity() {
        return 15;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }

    /**
     * A plain holder for one tip: a drawable id for the pager image, plus the already resolved
     * title and description strings.
     */
    class SecurityAdviceItem {

        private int imageResId;
        private String title;
        private String description;

        public SecurityAdviceItem(int imageResId, String title, String description) {
            this.imageResId = imageResId;
            this.title = title;
            this.description = description;
        }

        public int getImageResId() {
            return imageResId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    class CustomDialog extends Dialog {
        @BindView(R.id.viewPager)
        ViewPager viewPager;

        @BindView(R.id.title)
        TextView titleTextView;

        @BindView(R.id.description)
        TextView descriptionTextView;

        @BindView(R.id.arrowLeft)
        ImageView arrowLeft;

        @BindView(R.id.arrowRight)
        ImageView arrowRight;

        /**
         * The constructor fills this list before setUpPager runs. The adapter's page count and
         * showPage both read it, so it must be complete before the pager is set up.
         */
        private List<SecurityAdviceItem> items = new ArrayList<>();

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                // The dim amount runs from 0 for no dimming to 1 for full, and FLAG_DIM_BEHIND
                // applies it to the content behind the dialog.
                getWindow().setDimAmount(0.6f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_security_advice);
            ButterKnife.bind(this);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Width and height take the full display size in pixels, so the dialog covers the
            // whole screen.
            wlp.width = displayMetrics.widthPixels;
            wlp.height = displayMetrics.heightPixels;
            // getString resolves to the enclosing fragment's method, since Dialog has none, so the
            // strings come from the fragment's context.
            items.add(new SecurityAdviceItem(R.drawable.security_logo_1, getString(R.string.pay_with_cash_only), getString(R.string.avoid_making_bank_payments)));
            items.add(new SecurityAdviceItem(R.drawable.security_logo_2, getString(R.string.chat_via_renrabex_only), getString(R.string.use_renrabex_exclusively_to_communicate)));
            items.add(new SecurityAdviceItem(R.drawable.security_logo_3, getString(R.string.watch_for_frauds), getString(R.string.price_to_be_good)));
            // setUpPager comes last because it needs both the bound views and the filled item
            // list.
            setUpPager();
        }

        private void setUpPager() {
            viewPager.setAdapter(new AdvicePagerAdapter(getContext()));
            // Title, description and arrows are refreshed from the position this listener's onPageSelected
            // reports. The other two callbacks do nothing.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg1, float arg2, int arg3) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    showPage(arg0);
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
            // The listener reports only later page changes, so the first tip is shown here
            // directly.
            showPage(0);
        }

        /**
         * position must be a valid index into items. With three tips, 0 pairs the plain left arrow
         * with the active right one, 2 (items.size() - 1) does the reverse, and 1 uses both active
         * arrows. With a single tip, 0 takes the first branch.
         */
        private void showPage(int position) {
            titleTextView.setText(items.get(position).getTitle());
            descriptionTextView.setText(items.get(position).getDescription());
            if (position == 0) {
                arrowLeft.setImageResource(R.drawable.security_arrow_left);
                arrowRight.setImageResource(R.drawable.security_arrow_right_active);
            } else if (position == items.size() - 1) {
                arrowLeft.setImageResource(R.drawable.security_arrow_left_active);
                arrowRight.setImageResource(R.drawable.security_arrow_right);
            } else {
                arrowLeft.setImageResource(R.drawable.security_arrow_left_active);
                arrowRight.setImageResource(R.drawable.security_arrow_right_active);
            }
        }

        @OnClick
        void cancelClick() {
            dismiss();
        }

        @OnClick
        void leftClick() {
            // On the first page this asks for item -1, and rightClick on the last page asks for
            // one past the end. ViewPager clamps both to the valid range, so the page stays where
            // it is.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }

        @OnClick
        void rightClick() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }

        /**
         * Supplies one image page per tip. The pager asks for pages by position and hands them
         * back for removal when they leave its retained range.
         */
        private class AdvicePagerAdapter extends PagerAdapter {

            private Context context;
            private LayoutInflater inflater;

            AdvicePagerAdapter(Context context) {
                this.context = context;
                this.inflater = LayoutInflater.from(getContext());
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a page matches its
                // key only when the two are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // attachToRoot is false so that the page can be added to the container explicitly
                // and returned as its key.
                ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.security_advice_layout_image, container, false);
                ImageView imageView = viewGroup.findViewById(R.id.image);
                imageView.setImageResource(items.get(position).getImageResId());
                // The adapter adds the page to the container itself, and destroyItem below removes the
                // same view again.
                container.addView(viewGroup);
                return viewGroup;
            }

            @Override
            public void destroyItem(ViewGroup collection, int position, Object view) {
                collection.removeView((View) view);
            }
        }
    }
}
