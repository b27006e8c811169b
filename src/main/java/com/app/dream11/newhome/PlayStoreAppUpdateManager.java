/*
 * Runs a Google Play in-app update check for one BaseActivity and reports to an AppUpdateListener
 * whether an update is available. The constructor starts an info request. When it succeeds,
 * loadWithInfo stores the AppUpdateInfo, computes a priority into a static field and, through
 * determineUpdateFlow, picks updateType and may call startUpdateFlow. The same object is also the
 * install-state listener and a lifecycle observer: onResume fetches the info again and either
 * relaunches the flow or shows a snackbar, onStateUpdate shows that snackbar on status 11, and
 * onDestroy unregisters the listener.
 */
package com.app.dream11.newhome;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import common.BuildFlags;
import o.InstallSnackbarAction;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import o.NullChecks;

public final class PlayStoreAppUpdateManager implements InstallStateUpdatedListener, DefaultLifecycleObserver {
	private final BaseActivity activity;
	private final AppUpdateListener listener;
	private final AppUpdateManager appUpdateManager;
	private AppUpdateInfo appUpdateInfo;
	/**
	 * Becomes true only when info with availability 2 has been stored; resumeWithInfo replaces
	 * appUpdateInfo without touching this flag.
	 */
	private boolean isInfoReady;
	/**
	 * Stays at its default 0 until determineUpdateFlow sets it; resumeWithInfo branches on it and
	 * startUpdateFlow passes it to Play.
	 */
	private int updateType;
	/**
	 * Static, so one value is shared by every instance; it is written only in loadWithInfo and
	 * read by the three eligibility checks below.
	 */
	private static int updatePriority;

	public PlayStoreAppUpdateManager(BaseActivity baseActivity,
			AppUpdateListener listener) {
		NullChecks.checkNotNullParameter(baseActivity, "activity");
		NullChecks.checkNotNullParameter(listener, "listener");
		activity = baseActivity;
		this.listener = listener;
		AppUpdateManager create = AppUpdateManagerFactory.create((Context) baseActivity);
		NullChecks.checkNotNullExpressionValue(create, "create(activity)");
		this.appUpdateManager = create;
		// Passing false means the flow starts only if determineUpdateFlow asks for it; the
		// listener hears the result asynchronously.
		requestUpdateInfo(false);
	}

	/**
	 * Forces the flow: with z true, loadWithInfo starts it whenever availability is 2, even if no
	 * priority rule matched.
	 */
	public final void checkForUpdate() {
		requestUpdateInfo(true);
	}

	private final void requestUpdateInfo(final boolean z) {
		final PlayStoreAppUpdateManager android = this;
		appUpdateManager.getAppUpdateInfo()
				.addOnSuccessListener(impl -> loadWithInfo(android, z, impl));
		// Registration runs on every call, so it happens from the constructor, from checkForUpdate
		// and from each retry in onActivityResult; onDestroy removes it.
		appUpdateManager.registerListener((InstallStateUpdatedListener) this);
	}

	private static final void loadWithInfo(PlayStoreAppUpdateManager this$0,
			boolean z, AppUpdateInfo impl) {
		NullChecks.checkNotNullParameter(this$0, "this$0");
		// Any availability other than 2 reports false and leaves the earlier info and flags as
		// they were.
		if (impl.updateAvailability() != 2) {
			this$0.listener.onAppUpdateCallback(false);
			return;
		}
		this$0.appUpdateInfo = impl;
		this$0.isInfoReady = true;
		NullChecks.checkNotNullExpressionValue(impl, "info");
		updatePriority = determineUpdatePriority(impl);
		// determineUpdateFlow runs first so updateType is set before the flow starts. With z true
		// and no rule matched, the flow uses the previously set updateType. Example: priority 5
		// with type 1 allowed sets updateType 1 and returns true.
		if (this$0.determineUpdateFlow() || z) {
			this$0.startUpdateFlow();
		}

		this$0.listener.onAppUpdateCallback(true);
	}

	private static int determineUpdatePriority(AppUpdateInfo impl) {
		// Only a debug build flagged as automator reads a mocked priority from remote config,
		// narrowed from long to int; every other build uses the priority reported by Play.
		if (BuildFlags.debugMode) {
			Boolean isAutomatorBuild = BuildFlags.isAutomatorBuild;
			NullChecks.checkNotNullExpressionValue(isAutomatorBuild,
					"isAutomatorBuild");
			if (isAutomatorBuild) {
				return (int) ServiceFactory.getInstance()
						.appService.get()
						.getRemoteConfig()
						.getLong("mock_in_app_update_priority");
			}
		}
		return impl.updatePriority();
	}

	/**
	 * The immediate check is tried first, so priorities 3 and 4 give type 0 and priority 5 gives
	 * type 1; lower priorities return false and leave updateType unchanged.
	 */
	private final boolean determineUpdateFlow() {
		if (isImmediateUpdateNeeded()) {
			this.updateType = 0;
			return true;
		} else if (!isFlexibleUpdateDownloaded()) {
			return false;
		} else {
			this.updateType = 1;
			return true;
		}
	}

	/**
	 * Priority 2 and above counts as allowed, a wider range than the two flow checks, which start
	 * at 3.
	 */
	public final boolean isUpdateAllowed() {
		return this.appUpdateInfo != null && this.isInfoReady
				&& updatePriority >= 2;
	}

	// Update type 0 is used for priorities 3 and 4.
	public final boolean isImmediateUpdateNeeded() {
		if (this.appUpdateInfo != null && this.isInfoReady) {
			AppUpdateInfo appUpdateInfo2 = this.appUpdateInfo;
			return appUpdateInfo2.isUpdateTypeAllowed(0)
					&& 3 <= updatePriority && updatePriority < 5;
		}
		return false;
	}

	// Update type 1 is used for priority 5.
	public final boolean isFlexibleUpdateDownloaded() {
		if (this.appUpdateInfo != null && this.isInfoReady) {
			AppUpdateInfo appUpdateInfo2 = this.appUpdateInfo;
			return appUpdateInfo2.isUpdateTypeAllowed(1)
					&& updatePriority == 5;
		}
		return false;
	}

	@Override
	public void onResume(LifecycleOwner lifecycleOwner) {
		NullChecks.checkNotNullParameter(lifecycleOwner, "owner");
		DefaultLifecycleObserver.super.onResume(lifecycleOwner);
		checkInstallStatus();
	}

	private final void checkInstallStatus() {
		final PlayStoreAppUpdateManager android = this;
		appUpdateManager.getAppUpdateInfo()
				.addOnSuccessListener(impl -> resumeWithInfo(android, impl));
	}

	private static final void resumeWithInfo(PlayStoreAppUpdateManager this$0,
			AppUpdateInfo impl) {
		NullChecks.checkNotNullParameter(this$0, "this$0");
		// Unlike loadWithInfo, this stores any info whatever its availability, and it leaves
		// isInfoReady unchanged.
		this$0.appUpdateInfo = impl;
		int i = this$0.updateType;
		// Type 1 relaunches the flow when availability is 3; type 0 instead shows the install
		// snackbar when the status is 11; any other type does nothing.
		if (i != 0) {
			if (i == 1
					&& impl.updateAvailability() == 3) {
				this$0.updateType = 1;
				this$0.startUpdateFlow();
			}
		} else if (impl.installStatus() == 11) {
			this$0.showInstallSnackbar();
		}
	}

	private final void startUpdateFlow() {
		try {
			// Nothing is launched while no info has been stored; 1101 is the request code handed
			// to Play with the flow.
			if (this.appUpdateInfo != null) {
				this.appUpdateManager.startUpdateFlowForResult(
						this.appUpdateInfo, this.updateType, (Activity) this.activity,
						1101);
			}
		} catch (IntentSender.SendIntentException e) {
		}
	}

	public final void onActivityResult(int i) {
		// Retries with a forced flow when the result code is anything but -1 and the priority-5
		// type-1 rule still holds.
		if (i != -1 && isFlexibleUpdateDownloaded()) {
			requestUpdateInfo(true);
		}
	}

	private final void showInstallSnackbar() {
		Snackbar make = Snackbar.make(
				this.activity.findViewById(16908290),
				(CharSequence) this.activity.getString(2131886221), -2);
		// The action is handled by an InstallSnackbarAction that holds this manager.
		make.setAction((CharSequence) this.activity.getString(2131887529),
				new InstallSnackbarAction(this));
		make.setActionTextColor(-1);
		make.show();
	}

	private static final void unregisterInstance(PlayStoreAppUpdateManager this$0) {
		NullChecks.checkNotNullParameter(this$0, "this$0");
		// Asks Play to finish installing a downloaded update; code outside the class reaches this
		// through the static completeUpdate.
		this$0.appUpdateManager.completeUpdate();
	}

	@Override
	public void onDestroy(LifecycleOwner lifecycleOwner) {
		NullChecks.checkNotNullParameter(lifecycleOwner, "owner");
		this.appUpdateManager.unregisterListener((InstallStateUpdatedListener) this);
		DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
	}

	public void onStateUpdate(InstallState installState) {
		NullChecks.checkNotNullParameter(installState, "state");
		if (installState.installStatus() == 11) {
			showInstallSnackbar();
		}
	}

	/**
	 * Static bridges let code outside the class run the private handlers.
	 */
	public static void onResumeInfoLoaded(PlayStoreAppUpdateManager manager, AppUpdateInfo impl) {
		resumeWithInfo(manager, impl);
	}

	public static void onUpdateInfoLoaded(PlayStoreAppUpdateManager manager, boolean z, AppUpdateInfo impl) {
		loadWithInfo(manager, z, impl);
	}

	public static void completeUpdate(PlayStoreAppUpdateManager manager) {
		unregisterInstance(manager);
	}

	public interface AppUpdateListener {
		void onAppUpdateCallback(boolean z);
	}
}
