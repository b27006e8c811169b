/*
 * Presenter for a prompt that offers three choices: exit a chat, exit and block, or cancel. It
 * builds the prompt's view model, passing the resource provider, the invitor name and the Haptik
 * SDK flag from SocialFeature. Each click callback is turned into a ViewEvent carrying one of the
 * three id constants and no payload. groupInvitorName starts as an empty string and is read when
 * initializeVM runs, so a caller that wants a name must set it before then.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;

import kotlin.jvm.internal.DefaultConstructorMarker;
import common.BasePresenter;
import common.ResourceProvider;
import common.SocialFeature;
import common.ViewEvent;

public final class ExitOrBlockUserPresenter extends BasePresenter<ExitOrBlockUserVM> implements ExitOrBlockUserVM.ExitOrBlockUserHandler {
    /**
     * Ids carried by the ViewEvents posted below. The handlers post the literals 0, 1 and 2, so
     * these constants must keep exactly those values.
     */
    public static final int ON_CANCEL_CLICKED = 2;
    public static final int ON_EXIT_BLOCK_CLICKED = 1;
    public static final int ON_EXIT_CLICKED = 0;
    public static final Companion Companion = new Companion(null);
    private final ResourceProvider resourceProvider;
    private final SocialFeature socialFeature;
    private String groupInvitorName;

    public final ResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    public final SocialFeature getSocialFeature() {
        return this.socialFeature;
    }

    public final String getGroupInvitorName() {
        return this.groupInvitorName;
    }

    public final void setGroupInvitorName(String groupInvitorName) {

        this.groupInvitorName = groupInvitorName;
    }

    public ExitOrBlockUserPresenter(ResourceProvider resourceProvider, SocialFeature socialFeature) {
        super();

        this.resourceProvider = resourceProvider;
        this.socialFeature = socialFeature;
        this.groupInvitorName = "";
    }

    @Override
    public ExitOrBlockUserVM initializeVM() {
        // The Haptik flag is read from SocialFeature at the moment the view model is created.
        return new ExitOrBlockUserVM(this, this.resourceProvider, this.groupInvitorName, this.socialFeature.isHaptikSdkEnabled());
    }

    @Override
    public void onExitClicked() {
        postViewEvent(new ViewEvent(0, null));
    }

    @Override
    public void onExitBlockClicked() {
        postViewEvent(new ViewEvent(1, null));
    }

    @Override
    public void onCancelClicked() {
        postViewEvent(new ViewEvent(2, null));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
