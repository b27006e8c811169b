/*
 * Supplies shared objects through methods marked @ProviderMethod, each handing back an instance
 * held by a factory, a static holder or the running application, not new state of its own. The
 * app-data and service providers pass their result and a label to Checks.checkNotNullValue before
 * returning it. The companion-widget provider initialises the default widget against the
 * application and then switches it off before returning it.
 */
package com.app.dream11.di;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;
import java.util.List;

import common.Checks;
import common.DocumentPicker;
import common.DocumentPickerHolder;
import o.Message;
import o.MessagePool;
import common.MessagePoolHolder;
import common.ProviderMethod;
import common.ServiceProvider;
import common.Settings;
import o.CompanionWidget;
import o.DefaultCompanionWidget;

public final class CoreModule {
  @ProviderMethod
  public final MessagePool<Message> provideMessagePool() {
    // The holder's field is cast through the raw MessagePool type, so the Message element type is
    // not checked at runtime.
    return (MessagePool)MessagePoolHolder.instance;
  }
  
  @ProviderMethod
  public final IAppDataProvider provideAppDataProvider() {
    IAppDataProvider iAppDataProvider = DataHolderFactory.getInstance().getProvider();
    Checks.checkNotNullValue(iAppDataProvider, "getInstance().provider");
    return iAppDataProvider;
  }
  
  @ProviderMethod
  public final ServiceProvider provideServiceProvider() {
    ServiceProvider serviceProvider = ServiceFactory.getInstance().accessor;
    Checks.checkNotNullValue(serviceProvider, "getInstance().provider");
    return serviceProvider;
  }
  
  /** The device's settings, where the session's tokens and the user are kept. */
  @ProviderMethod
  public final Settings providePreferenceStore() {
    return DataHolderFactory.getInstance().getProvider().getDevice().getStorage().getSettings();
  }

  @ProviderMethod
  public final DocumentPicker provideDocumentPicker() {
    return (DocumentPicker)DocumentPickerHolder.instance;
  }
  
  @ProviderMethod
  public final CompanionWidget provideCompanionWidget() {
    DefaultCompanionWidget companionWidget = DefaultCompanionWidget.INSTANCE;
    DreamApplication dreamApplication = DreamApplication.getInstance();
    Checks.checkNotNullValue(dreamApplication, "getInstance()");
    // Init runs with the current application and a new empty list; setEnabled(false) comes after
    // it, so the widget is returned disabled.
    DefaultCompanionWidget.init((Application)dreamApplication, (List)new ArrayList<Object>());
    companionWidget = DefaultCompanionWidget.INSTANCE;
    DefaultCompanionWidget.setEnabled(false);
    return (CompanionWidget)DefaultCompanionWidget.INSTANCE;
  }
}
