/*
 * Turns profile and store edits into server calls through ApiManager and returns each Subscription
 * so the caller can cancel it. Every method hands the listener to execute as its ViewCallbacks and
 * also reports success to it. Update calls cast the result to User and pass it to onUserUpdated.
 * The upload call reports progress and then the stored file name.
 */
package com.obdafen.renrabex.ui.profile.details;

import com.obdafen.renrabex.model.ItemColor;
import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.ui.common.mvp.ViewCallbacks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ProfileDetailsRepository {

	private ApiManager api = ApiManager.getInstance();

	/**
	 * The theme colour, store, profile, avatar-clearing and logo-removal calls differ only in the
	 * service request. Each success result is cast to User, so these endpoints must return the
	 * updated user.
	 */
	Subscription updateThemeColor(ItemColor color, ProfileUpdateListener listener) {
		return api.execute(
				this.api.getStoreService().updateThemeColor(color), listener,
			new ApiCallback() {
				@Override
				public void onSuccess(Object result) {
					super.onSuccess(result);
					listener.onUserUpdated((User) result);
				}
			});
	}

	Subscription updateStore(Store store, ProfileUpdateListener listener) {
		return api.execute(
				this.api.getStoreService().updateStore(store), listener,
			new ApiCallback() {
				@Override
				public void onSuccess(Object result) {
					super.onSuccess(result);
					listener.onUserUpdated((User) result);
				}
			});
	}

	Subscription updateUser(User user, ProfileUpdateListener listener) {
		return api.execute(
				this.api.getUserService().updateProfile(user), listener,
			new ApiCallback() {
				@Override
				public void onSuccess(Object result) {
					super.onSuccess(result);
					listener.onUserUpdated((User) result);
				}
			});
	}

	Subscription clearAvatar(ProfileUpdateListener listener) {
		return api.execute(
				this.api.getUserService().clearAvatar(), listener,
			new ApiCallback() {
				@Override
				public void onSuccess(Object result) {
					super.onSuccess(result);
					listener.onUserUpdated((User) result);
				}
			});
	}

	/**
	 * The field tag is never sent to the server. It only comes back unchanged in every progress
	 * and completion callback, so the caller can tell a cover upload from an avatar upload.
	 */
	Subscription uploadAvatar(final String field, String path, final ProfileUpdateListener listener) {

		// Reported before the request object is even built, so the listener sees 0 synchronously,
		// in the caller's thread.
		listener.onUploadProgress(field, 0);

		List<ProgressFileRequestBody> files = new ArrayList<>();
		File file = new File(path);
		// Only onProgress is forwarded. Finishing is reported by the API callback below instead.
		files.add(new ProgressFileRequestBody(file, new ProgressFileRequestBody.ProgressListener() {
			@Override
			public void onUploadFinished(String file) {}

			@Override
			public void onProgress(String path, int progress) {
				listener.onUploadProgress(field, progress);
			}
		}));

		return api.execute(
				this.api.getFileService().uploadFiles(files), listener,
			new ApiCallback() {
				@Override
				public void onSuccess(Object result) {
					super.onSuccess(result);
					FileUploadResponse response = (FileUploadResponse) result;
					// A single file is uploaded, so the first entry of the response carries its
					// server name. This replaces the local path from now on.
					listener.onUploadComplete(field, response.getFiles().get(0).getName());
				}
			});
	}

	Subscription removeLogoImage(ProfileUpdateListener listener) {
		return api.execute(
				this.api.getStoreService().removeLogoImage(),
				listener,
			new ApiCallback() {
				@Override
				public void onSuccess(Object result) {
					super.onSuccess(result);

					listener.onUserUpdated((User) result);
				}
			});
	}

	/**
	 * Extends ViewCallbacks so the same object can be handed straight to ApiManager.execute.
	 */
	public interface ProfileUpdateListener extends ViewCallbacks {

		void onUserUpdated(User user);

		void onUploadProgress(String field, int progress);

		void onUploadComplete(String field, String path);
	}
}
