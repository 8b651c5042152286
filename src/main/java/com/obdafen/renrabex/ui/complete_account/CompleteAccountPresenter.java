/*
 * Drives the account-completion screen by building a list of section and profile rows from the
 * session's user, sending edits and verification requests through CompleteAccountApi, and updating
 * rows and the view as results arrive. The presenter itself is the callback for every request, and
 * each returned Subscription is added to the inherited subscriptions collection. Whenever a
 * response replaces the cached user, it is also stored in SessionManager. Several results end by
 * reloading the profile, which finishes in view.showUser. buildItems has to run before any result
 * that touches a row field, since those fields are only assigned there.
 */
package com.obdafen.renrabex.ui.complete_account;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.model.FileUpload;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.PhotoSettingsItem;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.ProfileInfoItem;
import com.obdafen.renrabex.ui.profile_settings.adapter.items.SectionItem;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ma.renrabex.R;

public class CompleteAccountPresenter extends BasePresenter implements CompleteAccountApi.CompleteAccountCallback {


    private CompleteAccountView view;
    private CompleteAccountApi api;
    /**
     * Cached current user, taken from the session in buildItems and replaced by server responses;
     * null until then, so the getters and checkEmailVerification need it set first.
     */
    private User user;
    /**
     * Backs the list the view shows; buildItems clears and refills it, and getItems returns this
     * same instance.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * One pattern both parses the stored verification-sent date and writes a new one in
     * onVerificationEmailResent, so the two stay in the same form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale.ENGLISH);
    /**
     * These row fields point at objects inside items, so a result can change one row and hand it
     * to view.addItem; buildItems creates them anew on each call.
     */
    private PhotoSettingsItem photoItem;
    private ProfileInfoItem emailItem;
    private ProfileInfoItem phoneItem;
    private ProfileInfoItem birthdayItem;
    private ProfileInfoItem genderItem;
    private ProfileInfoItem googleItem;
    private ProfileInfoItem facebookItem;

    CompleteAccountPresenter(CompleteAccountView view, CompleteAccountApi api) {
        super(view);
        this.view = view;
        this.api = api;
    }

    /**
     * Only the avatar is set on the fresh User; the outcome arrives in onAvatarSaved.
     */
    private void saveAvatarUrl(String avatarUrl) {
        User user = new User();
        user.setAvatar(avatarUrl);
        subscriptions.add(api.saveAvatar(user, this));
    }

    /**
     * A verified email makes the row bold; otherwise the row is plain and shows a divider only
     * when a verification email has been sent.
     */
    private void updateEmailItem() {
        if (user.isEmailIsVerified()) {
            emailItem.setBold(true);
        } else {
            emailItem.setBold(false);
            emailItem.setDivider(user.isSendEmailForVerification());
        }
    }

    private void updateGenderItem() {
        // Bold follows whether a gender is set. The value M shows the male label and any other
        // non-null value the female one, then the row is pushed to the view. With no gender, the
        // value is untouched and nothing is pushed.
        genderItem.setBold(user.getGender() != null);
        if (user.getGender() != null) {
            if (user.getGender().equals("M")) {
                genderItem.setValue(view.getViewContext().getString(R.string.male));
            } else {
                genderItem.setValue(view.getViewContext().getString(R.string.female));
            }
            view.addItem(genderItem);
        }
    }

    private void loadUser() {
        // The answer arrives in onUserLoaded, which stores it in the session and calls showUser.
        subscriptions.add(api.getUser(this));
    }


    List<Item> getItems() {
        return items;
    }

    @Override
    public void onUserLoaded(User user) {
        this.user = user;
        SessionManager.getInstance().setUser(user);
        view.showUser();
    }

    @Override
    public void onFilesUploaded(FileUploadResponse response) {
        // Ends the progress state the upload listener set: editing off and width back at 100.
        photoItem.setEditable(false);
        photoItem.setWidth(100);
        // Only the first uploaded file's name is used as the avatar URL, so the response must hold
        // at least one file; the save continues in onAvatarSaved.
        saveAvatarUrl(((FileUpload) response.getFiles().get(0)).getName());
        view.showUploadDone();
    }

    @Override
    public void onUserSaved(Object data) {
        // The response replaces the cached user before the gender row is refreshed from it, and
        // the reload that follows replaces it again.
        user = (User) data;
        SessionManager.getInstance().setUser(user);
        updateGenderItem();
        loadUser();
    }

    void saveGender(String gender) {
        User user = new User();
        // Only gender is set, and the result comes back in onUserSaved.
        user.setGender(gender);
        subscriptions.add(api.saveProfile(user, this));
    }


    void showAvatar(String photoUrl, boolean progress) {
        // With progress false, as buildItems calls it, only the URL is stored and passed to the
        // view; with true, the photo row is also pushed.
        photoItem.setPhotoUrl(photoUrl);
        if (progress) {
            view.addItem(photoItem);
        }
        view.showAvatar(photoUrl);
    }


    void saveBirthday(Date birthday) {
        User user = new User();
        // Sent as yyyy-MM-dd, so 3 March 1990 becomes 1990-03-03, a different pattern from the one
        // held in dateFormat.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        user.setBirthDay(format.format(birthday));
        subscriptions.add(api.saveBirthday(user, this));
    }


    void buildItems() {

        // Starts from the session's user rather than the cached one, and clears old rows so
        // repeated calls rebuild the list from scratch.
        user = SessionManager.getInstance().getUser();
        items.clear();
        //verification section
        SectionItem verificationSection = new SectionItem();
        verificationSection.setTitle(view.getViewContext().getString(R.string.your_verification));
        items.add(verificationSection);


        // If either account is verified, only one row is shown, with Facebook winning when both
        // are; otherwise both rows appear with an or separator between them. When only Google is
        // verified, facebookItem is not reassigned in this call.
        if (user.isFacebookIsVerified() || user.isGoogleIsVerified()) {
            if (user.isFacebookIsVerified()) {
                facebookItem = new ProfileInfoItem();
                facebookItem.setCount(40);
                facebookItem.setIconRes(R.drawable.icon_facebook_account);
                facebookItem.setTitle(view.getViewContext().getString(R.string.facebook));
                facebookItem.setHint("facebook");
                facebookItem.setBold(user.isFacebookIsVerified());
                items.add(facebookItem);
            } else if (user.isGoogleIsVerified()) {
                googleItem = new ProfileInfoItem();
                googleItem.setCount(40);
                googleItem.setIconRes(R.drawable.icon_google_account);
                googleItem.setBold(user.isGoogleIsVerified());
                googleItem.setTitle(view.getViewContext().getString(R.string.google_account));
                googleItem.setHint("google");
                items.add(googleItem);
            }
        } else {
            facebookItem = new ProfileInfoItem();
            facebookItem.setCount(40);
            facebookItem.setIconRes(R.drawable.icon_facebook_account);
            facebookItem.setTitle(view.getViewContext().getString(R.string.facebook));
            facebookItem.setHint("facebook");
            facebookItem.setBold(user.isFacebookIsVerified());
            items.add(facebookItem);

            SectionItem orSection = new SectionItem();
            orSection.setSubtitle(view.getViewContext().getString(R.string.or));
            items.add(orSection);

            googleItem = new ProfileInfoItem();
            googleItem.setCount(40);
            googleItem.setIconRes(R.drawable.icon_google_account);
            googleItem.setBold(user.isGoogleIsVerified());
            googleItem.setTitle(view.getViewContext().getString(R.string.google_account));
            googleItem.setHint("google");
            items.add(googleItem);
        }

        SectionItem emailSection = new SectionItem();
        emailSection.setTitle(view.getViewContext().getString(R.string.your_email));
        items.add(emailSection);

        emailItem = new ProfileInfoItem();
        emailItem.setCount(20);
        emailItem.setIconRes(R.drawable.icon_email_account);
        emailItem.setTitle(view.getViewContext().getString(R.string.e_mail));
        emailItem.setHint("email");
        // updateEmailItem needs emailItem and user already set, so it runs only after the row is
        // created.
        updateEmailItem();
        items.add(emailItem);


        SectionItem infoSection = new SectionItem();
        infoSection.setTitle(view.getViewContext().getString(R.string.your_information));
        items.add(infoSection);

        // photo

        photoItem = new PhotoSettingsItem();
        photoItem.setCaption("photo");
        photoItem.setHeight(10);

        if (user.getAvatar() != null) {
            // This only records the URL and informs the view; the row itself is appended below.
            showAvatar(user.getAvatar(), false);
        }

        photoItem.setUploading(user.getAvatar() != null);
        items.add(photoItem);

        // phone
        phoneItem = new ProfileInfoItem();
        phoneItem.setCount(10);
        phoneItem.setHint("phone");
        phoneItem.setIconRes(R.drawable.icon_phone);
        phoneItem.setTitle(view.getViewContext().getString(R.string.phone));
        if (user.getPhoneNumber() != null) {
            phoneItem.setValue(user.getPhoneNumber());
        }
        phoneItem.setBold(user.getPhoneNumber() != null);
        items.add(phoneItem);

        // gender
        genderItem = new ProfileInfoItem();
        genderItem.setCount(10);
        genderItem.setIconRes(R.drawable.icon_gender);
        genderItem.setTitle(view.getViewContext().getString(R.string.gender));
        genderItem.setEndIconRes(R.drawable.triangle_gray);
        // When a gender is set, the row is pushed to the view here, before it is appended to
        // items.
        updateGenderItem();
        genderItem.setHint("gender");
        items.add(genderItem);

        // birthday

        birthdayItem = new ProfileInfoItem();
        birthdayItem.setCount(10);
        birthdayItem.setIconRes(R.drawable.icon_birthday);
        birthdayItem.setHint("birthday");
        birthdayItem.setTitle(view.getViewContext().getString(R.string.birthday));
        birthdayItem.setEndIconRes(R.drawable.triangle_gray);
        if (user.getBirthDay() != null) {
            // The stored birthday is formatted through FormatUtils with the pattern dd MMM yyyy;
            // with no birthday, the row keeps no value and stays plain.
            birthdayItem.setValue(FormatUtils.formatRelativeDateOrPattern(view.getViewContext(), user.getBirthDay(), "dd MMM yyyy"));
        }
        birthdayItem.setBold(user.getBirthDay() != null);
        items.add(birthdayItem);


        // The view is told to show the list only after every row is in place.
        view.showItems();
    }

    @Override
    public void onBirthdayUpdated(Object data) {
        // The shown value comes from the response's birthday rather than the date that was sent,
        // and the profile is reloaded afterwards.
        birthdayItem.setValue(FormatUtils.formatRelativeDateOrPattern(view.getViewContext(), ((User) data).getBirthDay(), "dd MMM yyyy"));
        view.addItem(birthdayItem);
        loadUser();
    }

    void updateEmail(String email) {
        subscriptions.add(api.updateEmail(email, this));
    }

    void resendVerificationEmail() {
        subscriptions.add(api.resendVerificationEmail(this));
    }

    @Override
    public void onAvatarSaved(Object data) {
        // Nothing changes locally; the new avatar arrives through the reload.
        loadUser();
    }

    void savePhoneNumber(String phoneNumber) {
        User user = new User();
        user.setPhoneNumber(phoneNumber);
        subscriptions.add(api.savePhoneNumber(user, this));
    }

    void checkEmailVerification() {

        // A verified email shows nothing. With no sent date, or one that fails to parse, sending
        // stays enabled.
        if (!user.isEmailIsVerified()) {
            boolean enableSend = true;
            Date verifyDate = null;
            if (user.getEmailVerificationSentDate() != null) {
                try {
                    verifyDate = dateFormat.parse(user.getEmailVerificationSentDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // sending again is allowed only once more than 4 minutes have passed
                if (verifyDate != null) {
                    // Example: sent 300 s ago gives 5 minutes, which enables sending; 299 s gives
                    // 4 by integer division, which keeps it disabled.
                    long diff = (new Date().getTime() - verifyDate.getTime()) / 1000;
                    long minutes = diff / 60;
                    enableSend = minutes > 4;
                }
            }
            view.showEmailVerification(enableSend, user);
        }
    }

    @Override
    public void onEmailVerificationSent(Object data) {
        view.showEmailSent();
    }

    void uploadPhoto(String photoPath) {

        List<ProgressFileRequestBody> files = new ArrayList<>();
        File file = new File(photoPath);

        // Each progress value updates the photo row and the loading view; the finish hook does
        // nothing, since completion is handled in onFilesUploaded.
        files.add(new ProgressFileRequestBody(file, new ProgressFileRequestBody.ProgressListener() {
            @Override
            public void onUploadFinished(String name) {
            }

            @Override
            public void onProgress(String name, int progress) {
                photoItem.setEditable(true);
                photoItem.setWidth(progress);
                view.initLoadingView(progress);
            }
        }));
        subscriptions.add(api.uploadFiles(files, this));
    }

    String getPhoneNumber() {
        // Reads the cached user, so buildItems or onUserLoaded has to have run first.
        return user.getPhoneNumber();
    }

    @Override
    public void onPhoneSaved(Object data) {
        // Unlike the other save results, this one does not reload the user: it keeps the saved one.
        user = (User) data;
        SessionManager.getInstance().setUser(user);
        // phoneItem must already exist, so buildItems has to have run before this result arrives.
        phoneItem.setValue(user.getPhoneNumber());
        view.addItem(phoneItem);
        view.showPhoneSaved();
    }

    void verifyFacebook(String token) {
        subscriptions.add(api.verifyFacebook(token, this));
    }

    String getGender() {
        return user.getGender();
    }

    @Override
    public void onFacebookVerified(Object data) {
        // This checks the cached user rather than the response, so the check mark appears only if
        // that user already reads as verified; the reload refreshes it afterwards.
        if (user.isFacebookIsVerified()) {
            facebookItem.setEndIconRes(R.drawable.checked);
            view.addItem(facebookItem);
        }
        loadUser();
    }

    void verifyGoogle(String token) {
        subscriptions.add(api.verifyGoogle(token, this));
    }

    @Override
    public void onGoogleVerified(Object data) {
        // Same rule as for Facebook, using the cached user's Google flag.
        if (user.isGoogleIsVerified()) {
            googleItem.setEndIconRes(R.drawable.checked);
            view.addItem(googleItem);
        }
        loadUser();
    }

    @Override
    public void onVerificationEmailResent(Object data) {
        // Records the send locally with the current time in the ISO pattern, so
        // checkEmailVerification counts its waiting window from now without a reload.
        user.setSendEmailForVerification(true);
        user.setEmailVerificationSentDate(dateFormat.format(new Date()));
        SessionManager.getInstance().setUser(user);
        updateEmailItem();
        view.addItem(emailItem);
        view.showVerificationEmailSent();
    }

    /**
     * Screen operations the presenter calls: addItem receives a single changed row, and showItems
     * is called once the full list is built.
     */
    public interface CompleteAccountView extends ViewContract {

        void addItem(Item item);

        void showEmailVerification(boolean send, User user);

        void showItems();

        void showEmailSent();

        void showPhoneSaved();

        void showUploadDone();

        void showVerificationEmailSent();


        void showUser();

        void showAvatar(String photoUrl);

        void initLoadingView(int progress);
    }
}
