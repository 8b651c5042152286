/*
 * Shows a non-cancelable result dialog for a paid plan on a product. newInstance stores the
 * Payment and Product as Gson JSON in the fragment arguments. onCreateDialog builds the inner
 * CustomDialog, whose constructor reads them back and fills in the title, price, image, icons and
 * description that match the plan key. It then plays a scale-in on layoutX, and when that ends it
 * fades in the badge, stars and counter while counting from 1 up to the plan's day number. Tapping
 * plusTard dismisses the dialog and then calls the optional OkClickListener.
 */
package com.obdafen.renrabex.ui.boost_ad.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.google.gson.Gson;

import dialog.base.fragment.common.BaseDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ma.renrabex.R;

public class DialogBoostAdSuccess extends BaseDialogFragment {
    private Payment payment;
    private Product product;
    private OkClickListener okClickListener;

    /**
     * Payment and Product go into the Bundle as JSON strings, and loadArguments turns them back
     * into new objects. setCancelable(false) stops back presses from closing the fragment.
     */
    public static DialogBoostAdSuccess newInstance(Payment payment, Product product) {
        Bundle args = new Bundle();
        args.putString("payment", new Gson().toJson(payment));
        args.putString("product", new Gson().toJson(product));
        DialogBoostAdSuccess fragment = new DialogBoostAdSuccess();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * With no arguments both fields stay null. bindContent then throws on payment, and the
     * constructor's catch leaves the content views unfilled while the animation still plays.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            this.payment = new Gson().fromJson(getArguments().getString("payment"), Payment.class);
            this.product = new Gson().fromJson(getArguments().getString("product"), Product.class);
        }
    }

    /**
     * Optional. later checks for null before calling it.
     */
    public void setOkClickListener(OkClickListener pOkClickListener) {
        okClickListener = pOkClickListener;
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
        // CustomDialog is an inner class, so it reads this fragment's payment, product and
        // listener directly.
        return new CustomDialog(getActivity());
    }

    public interface OkClickListener {
        void okClick();
    }

    class CustomDialog extends Dialog {
        @BindView(R.id.boostIcon) ImageView boostIcon;
        @BindView(R.id.featureIcon) ImageView featureIcon;
        /**
         * Set by bindContent and used as the end value of the day counter. It stays 0 if
         * bindContent throws before reaching the plan check.
         */
        int daysLeft;
        @BindView(R.id.finalText) TextView descriptionTextView;
        @BindView(R.id.countDays) TextView countDaysTextView;
        @BindView(R.id.countLL) View countLL;
        @BindView(R.id.image) ImageView imageProduct;
        @BindView(R.id.price) TextView priceTextView;
        @BindView(R.id.titleProduct) TextView titleProductTextView;

        @BindView(R.id.stars_boost) View stars_boost;

        @BindView(R.id.title) TextView titleTextView;

        @BindView(R.id.root) View root;
        @BindView(R.id.layoutX) View layoutX;
        @BindView(R.id.animatedViewExplosion) View animatedViewExplosion;
        @BindView(R.id.badgeLayout) View badgeLayout;
        private SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH);

        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // A window feature has to be requested before setContentView, so this comes first.
                getWindow().requestFeature(1);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            // The content must be set before ButterKnife.bind so the views exist. loadArguments
            // must run before bindContent, which reads payment and product.
            setContentView((int) R.layout.dialog_boost_ad_success);
            ButterKnife.bind(this);
            loadArguments();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = 17;
            lp.width = width;
            // Any exception in bindContent, such as a plan that is not a Vas or an empty image
            // list, is printed. The dialog is still shown and animated.
            try {
                bindContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Starts these views hidden and, for the stars, at zero scale, so the end-of-animation
            // code can fade and grow them in.
            badgeLayout.setAlpha(0);
            stars_boost.setAlpha(0);
            stars_boost.setScaleX(0);
            stars_boost.setScaleY(0);
            countLL.setAlpha(0);
            // Grows layoutX from zero to full size over 700 ms. setFillAfter keeps the final scale
            // after it ends.
            Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(700);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                // Runs the second stage in parallel: the badge fades in over 700 ms, the stars
                // grow and fade in over 1000 ms, and the count row fades in over 3000 ms.
                @Override
                public void onAnimationEnd(Animation animation) {
                    badgeLayout.animate().alpha(1.f).setDuration(700).start();
                    stars_boost.animate().scaleX(1.f).scaleY(1.f).alpha(1.f).setDuration(1000).start();
                    countLL.animate().setDuration(3000).alpha(1.f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    }).start();
                    // Counts from 1 to daysLeft over one second, and the listener writes each
                    // value into countDaysTextView. For BOOST_AD_2 the text climbs from 1 to 7.
                    ValueAnimator count = new ValueAnimator();
                    count.setObjectValues(1, daysLeft);
                    count.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            countDaysTextView.setText(String.valueOf(animation.getAnimatedValue()));
                        }
                    });
                    count.setDuration(1000);
                    count.start();
                }
            });
            layoutX.startAnimation(animation);
        }

        /**
         * Maps the Vas plan key to icons and a day count: BOOST_AD_1 shows the boost icon and 2
         * days, BOOST_AD_2 the boost icon and 7, and FEATURE_AD the feature icon and 10. Any other
         * key shows both icons and 15. The cast throws if the plan is not a Vas.
         */
        private void bindContent() {
            Vas vas = (Vas) payment.getPlan();
            DebugLog.log("plan ", new Gson().toJson(vas));
            titleProductTextView.setText(product.getTitle());
            priceTextView.setText(FormatUtils.formatPriceLabel(product.getCurrency(), product.getPrice(), product.isPlaceCurrencyBefore()));
            if (vas.getKey().equals(AppConstants.BOOST_AD_1)) {
                boostIcon.setVisibility(View.VISIBLE);
                featureIcon.setVisibility(View.GONE);
                daysLeft = 2;
            } else if (vas.getKey().equals(AppConstants.BOOST_AD_2)) {
                boostIcon.setVisibility(View.VISIBLE);
                featureIcon.setVisibility(View.GONE);
                daysLeft = 7;
            } else if (vas.getKey().equals(AppConstants.FEATURE_AD)) {
                boostIcon.setVisibility(View.GONE);
                featureIcon.setVisibility(View.VISIBLE);
                daysLeft = 10;
            } else {
                boostIcon.setVisibility(View.VISIBLE);
                featureIcon.setVisibility(View.VISIBLE);
                daysLeft = 15;
            }
            // The title depends only on whether the payment is still in progress, not on the plan.
            titleTextView.setText(payment.isInProgress() ? R.string.waiting_for_payment : R.string.succes);

            // For BOOST_AD_1 the text depends on the ad's age in whole hours, truncated. Created
            // 30 h ago gives diff 108,000,000 ms, so h is 30 and the first text shows. At 24 h 59
            // min h is 24, which is not over 24, so the one-day text shows.
            if (vas.getKey().equals(AppConstants.BOOST_AD_1)) {
                try {
                    Date Date = dateFormat.parse(product.getCreatedDate());
                    long diff = new Date().getTime() - Date.getTime();
                    // age of the ad in hours
                    long h = (diff / 1000) / 60 / 60;
                    if (h > 24) {
                        descriptionTextView.setText(R.string.ad_will_be_boosted_2_times);
                    } else {
                        descriptionTextView.setText(R.string.ad_will_be_boosted_2_times_1day);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    descriptionTextView.setText(R.string.ad_will_be_boosted_2_times_1day);
                }
            } else {
                // BOOST_AD_2 gets the 7-day text and FEATURE_AD the 10-times text. Any other key
                // gets the 15-times text.
                descriptionTextView.setText(vas.getKey().equals(AppConstants.BOOST_AD_2) ? R.string.your_ad_will_be_top_7_days : vas.getKey().equals(AppConstants.FEATURE_AD) ? R.string.your_ad_will_be_top_7_days_10_times : R.string.your_ad_will_be_top_7_days_15_times);
            }

            // The image comes from the first URL of the payment's own product, not from the
            // product argument. An empty list throws, and the constructor's catch absorbs it.
            ImageLoader.getInstance().loadWithPlaceholder(getContext(), ImageUrls.buildImageUrl(payment.getProduct().getImageURLs().get(0), ImageSize.medium), imageProduct, R.drawable.place_holder);
        }

        /**
         * Dismisses first, then notifies the listener if one was set.
         */
        @OnClick(R.id.plusTard) void later(View view) {
            dismiss();
            if (okClickListener != null) okClickListener.okClick();
        }
    }

}
