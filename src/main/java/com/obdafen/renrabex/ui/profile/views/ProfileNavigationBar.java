/*
 * Profile header view that inflates profile_nav_bar into itself and fills it from the session user
 * each time refresh is called. A store user sees a square logo with the store name, and other
 * users see a round avatar with their username. Presses on the settings and profile buttons go to
 * an optional NavigationListener.
 */
package com.obdafen.renrabex.ui.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.utils.FormatUtils;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;
import com.makeramen.roundedimageview.RoundedImageView;

import ma.renrabex.R;

public class ProfileNavigationBar extends RelativeLayout {

	/**
	 * These fields are filled by ProfileNavigationBar_ViewBinding when ButterKnife.bind runs in
	 * inflateLayout.
	 */
	@BindView(R.id.imageUser) RoundedImageView imageUser;
	@BindView(R.id.userName) TextView userNameTextView;
	@BindView(R.id.member_since) TextView member_sinceTextView;

	private NavigationListener listener;

	public interface NavigationListener {
		void onSettingsClick();
		void onMyProfileClick();
	}

	public void setListener(NavigationListener listener) {
		this.listener = listener;
	}

	public ProfileNavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	private void inflateLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Passing this with attachToRoot true makes the layout's views children of this
		// RelativeLayout, and v is the bar itself.
		View v = inflater.inflate(R.layout.profile_nav_bar, this, true);
		ButterKnife.bind(this, v);
	}

	/**
	 * Reads the session user again on every call, so call it after the user changes to show new
	 * data.
	 */
	public void refresh() {
		User u = SessionManager.getInstance().getUser();
		if (u.isStore()) {
			imageUser.setOval(false);
			ImageLoader.getInstance().loadWithPlaceholder(getContext(),
					ImageUrls.buildImageUrl(u.getStore().getLogoImage(), ImageSize.thumbnail),
					imageUser,
					R.drawable.placeholder_shop);
			userNameTextView.setText(u.getStore().getName());
		} else {
			imageUser.setOval(true);
			ImageLoader.getInstance().loadWithPlaceholder(getContext(),
					ImageUrls.buildImageUrl(u.getAvatar(), ImageSize.thumbnail),
					imageUser,
					R.drawable.no_user_place_holder);
			userNameTextView.setText(u.getUsername());
		}

		// The creation date is formatted with the "yyyy" pattern and inserted into the
		// member_since string resource.
		member_sinceTextView.setText(String.format(getContext().getString(R.string.member_since), FormatUtils.formatRelativeDateOrPattern(getContext(), u.getCreatedDate(), "yyyy")));
	}

	/**
	 * Bound to R.id.settings_btn by the binding class. Nothing happens if no listener has been
	 * set.
	 */
	@OnClick void click() {
		if(listener != null) listener.onSettingsClick();
	}

	/**
	 * Bound to R.id.myProfileButton by the binding class.
	 */
	@OnClick void myProfileClick() {
		if(listener != null) listener.onMyProfileClick();
	}

}
