package com.app.dream11.di;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;
import java.util.List;

import common.Checks;
import common.CompanionWidget;
import common.CompanionWidgetApi;
import common.DocumentPicker;
import common.DocumentPickerHolder;
import common.Message;
import o.MessagePool;
import common.MessagePoolHolder;
import common.ProviderMethod;
import common.ServiceProvider;

public final class CoreModule {
  @ProviderMethod
  public final MessagePool<Message> provideMessagePool() {
    // Unchecked raw cast from the shared holder; the element type is not verified here.
    return (MessagePool)MessagePoolHolder.instance;
  }
  
  /**
   * These providers hand out the shared singletons' providers after a null check labelled with the
   * expression read.
   */
  @ProviderMethod
  public final IAppDataProvider provideAppDataProvider() {
    IAppDataProvider iAppDataProvider = DataHolderFactory.getInstance().getProvider();
    Checks.checkNotNullValue(iAppDataProvider, "getInstance().provider");
    return iAppDataProvider;
  }
  
  @ProviderMethod
  public final ServiceProvider provideServiceProvider() {
    ServiceProvider serviceProvider = ServiceFactory.getInstance().provider;
    Checks.checkNotNullValue(serviceProvider, "getInstance().provider");
    return serviceProvider;
  }
  
  @ProviderMethod
  public final DocumentPicker provideDocumentPicker() {
    return (DocumentPicker)DocumentPickerHolder.instance;
  }
  
  /**
   * Every call attaches the widget to the application with an empty list and hides it before
   * returning, so callers always receive a hidden widget.
   */
  @ProviderMethod
  public final CompanionWidgetApi provideCompanionWidget() {
    CompanionWidget companionWidget = CompanionWidget.companionInstance;
    DreamApplication dreamApplication = DreamApplication.getInstance();
    Checks.checkNotNullValue(dreamApplication, "getInstance()");
    CompanionWidget.attach((Application)dreamApplication, (List)new ArrayList<Object>());
    companionWidget = CompanionWidget.companionInstance;
    CompanionWidget.setVisible(false);
    return (CompanionWidgetApi)CompanionWidget.companionInstance;
  }
}
