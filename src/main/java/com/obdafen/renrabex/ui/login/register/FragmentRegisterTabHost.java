/*
 * Hosts a three-step registration flow (email, password, username) in a pager. Each step is a
 * child fragment that moves the pager forward or back and writes into one shared User held by
 * RegistrationPresenter. The presenter is built in onViewCreated, which also requests the Firebase
 * instance token sent with the registration. The pages and pager are set up in onLazyInitView, and
 * passing the guest flag there expects the presenter to exist already. After the presenter reports
 * success, a dialog is shown, and dismissing it either returns to the guest caller or opens the
 * main tab host.
 */
package com.obdafen.renrabex.ui.login.register;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;

import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.CustomViewPager;
import com.obdafen.renrabex.cache.CacheManager;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.become_store.adapter.StepsPagerAdapter;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.login.dialogs.DialogSuccessRegistered;
import com.obdafen.renrabex.ui.login.register.email.FragmentEmail;
import com.obdafen.renrabex.ui.login.register.password.FragmentPassword;
import com.obdafen.renrabex.ui.login.register.username.FragmentUserName;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.List;
import java.util.Vector;

import ma.renrabex.R;

public class FragmentRegisterTabHost extends BaseFragment implements RegistrationPresenter.RegistrationView {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    private RegistrationPresenter presenter;

    private List<StripPage> pages;

    /**
     * The flag goes into the arguments so it is restored with the fragment; passGuestFlag later
     * copies it into the presenter.
     */
    public static FragmentRegisterTabHost newInstance(boolean fromGuest) {
        Bundle args = new Bundle();
        args.putBoolean("fromGuest", fromGuest);
        FragmentRegisterTabHost fragment = new FragmentRegisterTabHost();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_tab_host;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // This calls into the presenter, so the presenter must already have been created in
        // onViewCreated.
        passGuestFlag();

        setupPages();

        setupViewPager();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        presenter = new RegistrationPresenter(this);

        fetchFirebaseToken();
    }

    private void handleToken(InstanceIdResult instanceIdResult) {
        String deviceToken = instanceIdResult.getToken();

        presenter.setDeviceToken(deviceToken);
    }

    /**
     * A guest caller gets RESULT_OK with an empty bundle back as the fragment result, and this
     * host is popped; otherwise the main tab host is started on top.
     */
    private void finishRegistration() {
        if (presenter.isFromGuest()) {
            setFragmentResult(Activity.RESULT_OK, new Bundle());

            pop();
        } else {
            start(FragmentMainTabHost.newInstance());
        }

    }

    /**
     * Without arguments the presenter keeps its default false, so finishing takes the path that
     * opens the main tab host.
     */
    private void passGuestFlag() {
        if (getArguments() != null) {
            presenter.setFromGuest(getArguments().getBoolean("fromGuest"));
        }
    }

    /**
     * The order of the adds is the step order (index 0 email, 1 password, 2 username), which
     * goToNextPage and goToPreviousPage walk by index.
     */
    private void setupPages() {
        pages = new Vector<>();

        // add email
        StripPage emailPage = new StripPage();
        emailPage.setFragment(FragmentEmail.newInstance());

        pages.add(emailPage);

        // add password
        StripPage passwordPage = new StripPage();
        passwordPage.setFragment(FragmentPassword.newInstance());

        pages.add(passwordPage);

        // add username
        StripPage userNamePage = new StripPage();
        userNamePage.setFragment(FragmentUserName.newInstance());

        pages.add(userNamePage);
    }

    private void setupViewPager() {
        // disable scroll
        viewPager.setPagingEnabled(false);

        StepsPagerAdapter adapter = new StepsPagerAdapter(getChildFragmentManager(), pages);

        viewPager.setAdapter(adapter);
        // A limit of 3 covers every page, so the step fragments stay alive and keep their input
        // while the user moves between steps.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * The token arrives asynchronously, and until handleToken runs the presenter's deviceToken
     * stays null, which is what register would send. The listener is tied to _mActivity, so the
     * Tasks API drops it when that activity stops.
     */
    private void fetchFirebaseToken() {

        final FragmentRegisterTabHost host = this;

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(_mActivity, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                host.handleToken(instanceIdResult);
            }
        });
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.loadingview_registration_screens;
    }

    /**
     * On the first page (index 0) there is no earlier step, so the keyboard is closed and the
     * whole registration host is popped.
     */
    public void goToPreviousPage() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            hideSoftInput();

            pop();
        }
    }

    /**
     * Advances by index, for example from the email page (0) to the password page (1).
     */
    public void goToNextPage() {

        if (viewPager.getCurrentItem() < pages.size()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }

    }

    /**
     * This is the shared User that the step fragments fill in and that register sends.
     */
    public User getUser() {
        return presenter.getUser();
    }

    public void register() {
        presenter.register();
    }

    @Override
    public void onRegistrationSuccess() {

        // The cached email is cleared even when the fragment is no longer added.
        CacheManager.getInstance().reset(AppConstants.EMAIL_KEY);


        // The dialog needs the hosting activity, so it is skipped when the fragment is detached,
        // and then finishRegistration never runs.
        if (isAdded()) {
            showSuccessDialog();
        }

    }

    /**
     * Registration only finishes when the dialog's dismiss callback fires.
     */
    private void showSuccessDialog() {
        DialogSuccessRegistered dialog = DialogSuccessRegistered.newInstance();

        final FragmentRegisterTabHost mThis = this;

        dialog.setListener(new DialogSuccessRegistered.OnDismissListener() {
            @Override
            public void dismiss() {
                mThis.finishRegistration();
            }
        });

        dialog.show(_mActivity.getFragmentManager(), "success_registered_dialog");
    }
}
