/*
 * Reacts to process lifecycle callbacks by cancelling background work when the process starts. It
 * schedules that work when the process stops while the latest network info reports no connection.
 * The context is held weakly, so a collected context skips both actions. Work is only touched once
 * BackgroundWork reports it initialized for that context.
 */
package app;

import android.content.Context;

import com.datadog.android.core.model.NetworkInfo;

import java.lang.ref.WeakReference;

public final class ConnectivityListener implements ProcessMonitor.Callback
{
	private final NetworkStateSource networkInfoProvider;
	private final WeakReference<Context> appContext;
	
	public ConnectivityListener(NetworkStateSource networkInfoProvider, Context appContext)
	{
		ParameterChecks.checkNotNullParameter(networkInfoProvider, "networkInfoProvider");
		ParameterChecks.checkNotNullParameter(appContext, "appContext");
		
		this.networkInfoProvider = networkInfoProvider;
		// The weak reference keeps this listener from holding the context reachable on its own.
		this.appContext = new WeakReference<>(appContext);
	}
	
	@Override
	public void onStarted()
	{
		Context context = appContext.get();
		
		if (context != null && BackgroundWork.isInitialized(context))
		{
			BackgroundWork.cancelWork(context);
		}
	}
	
	@Override
	public void onStopped()
	{
		NetworkInfo netInfo = networkInfoProvider.getLatestNetworkInfo();
		
		// Only the not-connected state schedules work; any other connectivity value leaves the
		// schedule unchanged.
		boolean isNotAvailable = netInfo.getConnectivity() == NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED;
		if (isNotAvailable)
		{
			Context context = appContext.get();
			if (context != null && BackgroundWork.isInitialized(context))
			{
				BackgroundWork.scheduleWork(context);
			}
		}
	}
}
