/*
 * Wraps the user and file service calls of the account-completion screen into RxJava
 * subscriptions. Each method hands one service request to the shared ApiManager, along with an
 * ApiCallback subclass. That subclass's onSuccess first runs the base handling and then forwards
 * the result to a single CompleteAccountCallback method, skipping it when the callback is null.
 * The caller receives the Subscription and keeps it. The four profile-saving methods send the same
 * updateProfile request and differ only in which callback method they fire.
 */
package com.obdafen.renrabex.ui.complete_account;

import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.ui.common.mvp.ViewCallbacks;

import java.util.List;

import rx.Subscription;

public class CompleteAccountApi {

    /**
     * Taken once from the ApiManager singleton when this object is created; every request below
     * goes through it.
     */
    private ApiManager api = ApiManager.getInstance();


    /**
     * Sends a partial User through updateProfile and reports the raw response via onUserSaved; the
     * presenter uses this for gender changes.
     */
    Subscription saveProfile(User user, CompleteAccountCallback callback) {
        return api.execute(api.getUserService().updateProfile(user), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The base ApiCallback handling runs before the result is forwarded, and the same
                // order is kept in every request here.
                super.onSuccess(data);
                if (callback != null) {
                    callback.onUserSaved(data);
                }

            }
        });
    }

    Subscription getUser(CompleteAccountCallback callback) {
        // This is the only request here that passes RequestFlags.loadingState() explicitly.
        return api.execute(api.getUserService().getMyProfile(), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    // The response is cast to User, so a response of any other type throws
                    // ClassCastException before the callback is reached.
                    callback.onUserLoaded((User) data);
                }
            }
        }, RequestFlags.loadingState());
    }

    Subscription updateEmail(String email, CompleteAccountCallback callback) {
        return api.execute(api.getUserService().changeEmail(email), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onEmailVerificationSent(data);
                }

            }
        });
    }


    Subscription uploadFiles(List<ProgressFileRequestBody> files, CompleteAccountCallback callback) {
        // The second execute argument is null here rather than the callback, so the callback
        // reaches this request only through the ApiCallback below.
        return api.execute(api.getFileService().uploadFiles(files), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Cast before the null check, so a response of the wrong type fails even when no
                // callback was given.
                FileUploadResponse response = (FileUploadResponse) data;
                if (callback != null) {
                    callback.onFilesUploaded(response);
                }
            }
        });
    }

    /**
     * Same updateProfile request as saveProfile; only the reported method differs, here
     * onBirthdayUpdated.
     */
    Subscription saveBirthday(User user, CompleteAccountCallback callback) {
        return api.execute(api.getUserService().updateProfile(user), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onBirthdayUpdated(data);
                }
            }
        });
    }

    /**
     * Takes no user data, because the verifyEmail service call needs none; the answer goes to
     * onVerificationEmailResent.
     */
    Subscription resendVerificationEmail(CompleteAccountCallback callback) {
        return api.execute(api.getUserService().verifyEmail(), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onVerificationEmailResent(data);
                }

            }
        });
    }

    /**
     * The token is passed to the service as given, and the untyped response goes to
     * onFacebookVerified.
     */
    Subscription verifyFacebook(String token, CompleteAccountCallback callback) {
        return api.execute(api.getUserService().verifyFacebook(token), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onFacebookVerified(data);
                }

            }
        });
    }

    /**
     * Another updateProfile call, here carrying an avatar URL, reported through onAvatarSaved.
     */
    Subscription saveAvatar(User user, CompleteAccountCallback callback) {
        return api.execute(api.getUserService().updateProfile(user), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onAvatarSaved(data);
                }

            }
        });
    }

    /**
     * Mirrors verifyFacebook for a Google token, reporting through onGoogleVerified.
     */
    Subscription verifyGoogle(String token, CompleteAccountCallback callback) {
        return api.execute(api.getUserService().verifyGoogle(token), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onGoogleVerified(data);
                }

            }
        });
    }

    /**
     * updateProfile again, reported through onPhoneSaved, whose handler treats the response as a
     * User.
     */
    Subscription savePhoneNumber(User user, CompleteAccountCallback callback) {
        return api.execute(api.getUserService().updateProfile(user), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onPhoneSaved(data);
                }

            }
        });
    }

    /**
     * Results the requests report back: a User, a FileUploadResponse, or the untyped response
     * object for the rest.
     */
    public interface CompleteAccountCallback extends ViewCallbacks {

        void onUserLoaded(User user);

        void onFilesUploaded(FileUploadResponse response);

        void onUserSaved(Object data);

        void onBirthdayUpdated(Object data);

        void onAvatarSaved(Object data);

        void onEmailVerificationSent(Object data);

        void onPhoneSaved(Object data);

        void onFacebookVerified(Object data);

        void onGoogleVerified(Object data);

        void onVerificationEmailResent(Object data);
    }
}
