/*
 * A five-star rating prompt. Once a star is tapped, it lights the stars up to that rating, hands
 * off to a follow-up dialog and closes itself. The fragment makes the dialog non-cancelable and
 * creates CustomDialog, which inflates dialog_rate_app and gets its star fields bound. Each star
 * handler passes its rating through the shared rating and pressed fields into updateStars. Ratings
 * of four or five lead to DialogRateOnGooglePlay, ratings of one to three lead to
 * DialogContactQuestions, and the later button only dismisses.
 */
package com.obdafen.renrabex.ui.common.dialogs.rate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.base.fragment.common.BaseDialogFragment;

import ma.renrabex.R;

public class DialogRateApp extends BaseDialogFragment {

    /**
     * setCancelable(false) keeps the back button from closing the fragment's dialog.
     */
    public static DialogRateApp newInstance() {
        DialogRateApp instance = new DialogRateApp();
        instance.setCancelable(false);
        return instance;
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

    /**
     * CustomDialog is an inner class, so updateStars can call the enclosing fragment's
     * getFragmentManager; the hosting activity serves as its context.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }


    class CustomDialog extends Dialog {

        @BindView(R.id.star1)
        ImageView star1;

        @BindView(R.id.star2)
        ImageView star2;

        @BindView(R.id.star3)
        ImageView star3;

        @BindView(R.id.star4)
        ImageView star4;

        @BindView(R.id.star5)
        ImageView star5;


        /**
         * Set to true only while updateStars runs from a star tap, which makes it take the
         * highlight branch. Each star handler sets it back to false afterwards.
         */
        private boolean pressed;
        /**
         * The last tapped star, from 1 to 5; it is 0 until a star is tapped. It picks the
         * highlight pattern and which follow-up dialog opens.
         */
        private int rating;

        CustomDialog(Context ctx) {
            super(ctx, R.style.ActivityDialog);
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                getWindow().setDimAmount(0.75F);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
            setContentView(R.layout.dialog_rate_app);
            // Fills star1 to star5 and hooks up the star and later clicks; updateStars uses these
            // fields.
            ButterKnife.bind(this);

            // Centers the window at the full screen width in pixels.
            int width = ctx.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = width;
        }

        /**
         * pressed is set to true around the updateStars call so the highlight branch runs, then
         * flipped back to false. The other four handlers differ only in the rating they set.
         */
        @OnClick
        void star1Click() {
            pressed = true;
            rating = 1;
            updateStars();
            pressed = !pressed;

        }

        @OnClick
        void star2Click() {
            pressed = true;
            rating = 2;
            updateStars();
            pressed = !pressed;
        }

        @OnClick
        void star3Click() {
            pressed = true;
            rating = 3;
            updateStars();
            pressed = !pressed;
        }

        @OnClick
        void star4Click() {
            pressed = true;
            rating = 4;
            updateStars();
            pressed = !pressed;
        }

        @OnClick
        void star5Click() {
            pressed = true;
            rating = 5;
            updateStars();
            pressed = !pressed;
        }

        // Highlights the chosen stars, then opens the follow-up dialog for the rating
        private void updateStars() {
            try {
                if (pressed) {
                    // Each case lights stars 1 through rating and resets the rest; rating 3, for
                    // example, gives three active stars and two plain ones. A rating outside 1 to
                    // 5 matches no case and leaves the images unchanged.
                    switch (rating) {
                        case 1:
                            star1.setImageResource(R.drawable.rate_star_active);
                            star2.setImageResource(R.drawable.rate_star);
                            star3.setImageResource(R.drawable.rate_star);
                            star4.setImageResource(R.drawable.rate_star);
                            star5.setImageResource(R.drawable.rate_star);
                            break;
                        case 2:
                            star1.setImageResource(R.drawable.rate_star_active);
                            star2.setImageResource(R.drawable.rate_star_active);
                            star3.setImageResource(R.drawable.rate_star);
                            star4.setImageResource(R.drawable.rate_star);
                            star5.setImageResource(R.drawable.rate_star);
                            break;
                        case 3:
                            star1.setImageResource(R.drawable.rate_star_active);
                            star2.setImageResource(R.drawable.rate_star_active);
                            star3.setImageResource(R.drawable.rate_star_active);
                            star4.setImageResource(R.drawable.rate_star);
                            star5.setImageResource(R.drawable.rate_star);
                            break;
                        case 4:
                            star1.setImageResource(R.drawable.rate_star_active);
                            star2.setImageResource(R.drawable.rate_star_active);
                            star3.setImageResource(R.drawable.rate_star_active);
                            star4.setImageResource(R.drawable.rate_star_active);
                            star5.setImageResource(R.drawable.rate_star);
                            break;
                        case 5:
                            star1.setImageResource(R.drawable.rate_star_active);
                            star2.setImageResource(R.drawable.rate_star_active);
                            star3.setImageResource(R.drawable.rate_star_active);
                            star4.setImageResource(R.drawable.rate_star_active);
                            star5.setImageResource(R.drawable.rate_star_active);
                            break;
                    }
                } else {
                    // Reset branch: every star goes back to the plain image.
                    star1.setImageResource(R.drawable.rate_star);
                    star2.setImageResource(R.drawable.rate_star);
                    star3.setImageResource(R.drawable.rate_star);
                    star4.setImageResource(R.drawable.rate_star);
                    star5.setImageResource(R.drawable.rate_star);
                }

                // Example: star4Click sets rating to 4, and since 4 > 3 the Play rating dialog
                // opens under the tag rate_gplay_dialog. star3Click gives 3, which opens the
                // contact dialog under questions_dialog.
                if (rating > 3) {
                    DialogRateOnGooglePlay.newInstance().show(getFragmentManager(), "rate_gplay_dialog");
                } else {
                    DialogContactQuestions.newInstance().show(getFragmentManager(), "questions_dialog");
                }
                // The rating prompt closes right after the handoff, so only the follow-up dialog
                // stays on screen.
                dismiss();
            } catch (Exception e) {
                // An exception from the image updates, from showing the follow-up or from
                // dismissing is printed and swallowed. If it happens before dismiss, this dialog
                // stays open.
                e.printStackTrace();
            }
        }

        /**
         * Bound to laterButton. It closes the prompt without recording a rating or opening a
         * follow-up dialog.
         */
        @OnClick
        void click() {
            dismiss();
        }
    }




}
