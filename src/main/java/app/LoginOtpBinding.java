/*
 * Binds the OTP login screen's views to a LoginOtpViewModel and routes their clicks to its
 * presenter. Each observable of the view model is registered under a local field id from 0 to 12.
 * A change notification sets that slot's bit in mDirtyFlags, and executeBindings later swaps the
 * flags out under the lock, re-reads and re-registers only the observables whose bits are set, and
 * pushes the values into the views. Bit 0x2000 (full invalidation) is in every mask and bit 0x400
 * (the view model) in every field mask, so either one refreshes all fields. The phone field is
 * two-way through phoneTextWatcher.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

public class LoginOtpBinding extends AbstractLoginOtpBinding implements BindingClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps view ids to slots 17 to 25 of the bindings array; the constructor reads only slots 0 to
     * 16, so these views are located but not kept as fields.
     */
    private static final SparseIntArray sViewsWithIds;

    // one bit per observed field; 0x2000 sets up listeners and the prefix
    private long mDirtyFlags = -1L;

    /**
     * Each is a BindingClickListener carrying a source id that onBindingClick switches on; they
     * are created in the constructor and attached only in the 0x2000 block of executeBindings.
     */
    private final View.OnClickListener verifyClickListener;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener resendClickListener;
    private final View.OnClickListener changeNumberClickListener;
    private final View.OnClickListener helpClickListener;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alralin.commons.R.id.layout, 17);
        sViewsWithIds.put(com.app.dream11Pro.R.id.sub_text, 18);
        sViewsWithIds.put(com.app.dream11Pro.R.id.box_layout, 19);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otp_txt_msg, 20);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otpInputLayout, 21);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otp_verify_msg, 22);
        sViewsWithIds.put(com.app.dream11Pro.R.id.line, 23);
        sViewsWithIds.put(com.app.dream11Pro.R.id.link_mobile, 24);
        sViewsWithIds.put(com.app.dream11Pro.R.id.unable_login, 25);
    }

    // listeners
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        // Inverse binding for phoneEditText, installed through setTextWatcher in executeBindings
        // and called when the edited text changes.
        @Override
        public void onChange() {
            // writes the edited text back into vm.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // vm
            LoginOtpViewModel vm = viewModel;
            // vm.phone
            androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // With no view model or no phone field, the edit is dropped and nothing is stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {
                    // Setting the field can notify the registration in slot 2, which marks bit 0x4
                    // and schedules a rebind that pushes the text back; the text adapter skips
                    // unchanged text, so this does not loop.
                    vmPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 26-slot array, indices 0 to 25, from view
     * tags and sViewsWithIds.
     */
    public LoginOtpBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, sViewsWithIds));
    }
    private LoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching local field ids 0 to 12 in onFieldChange;
        // array slots 1 to 16 become the typed view fields.
        super(bindingComponent, root, 13
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (PrimaryButton) bindings[11]
            , (D11TextView) bindings[14]
            , (ImageView) bindings[3]
            , (TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (PrefixEditTextView) bindings[8]
            , (D11TextView) bindings[13]
            , (ProgressBar) bindings[12]
            , (D11TextView) bindings[1]
            , (D11TextView) bindings[2]
            , (D11TextView) bindings[4]
            , (D11TextView) bindings[5]
            , (D11TextView) bindings[6]
            );
        // Tags used by mapBindings to find these views are cleared once the views are captured;
        // slot 0, a NestedScrollView, is cleared but not stored.
        this.containerLayout.setTag(null);
        this.checkboxImage.setTag(null);
        this.verifyButton.setTag(null);
        this.helpTextView.setTag(null);
        this.backButton.setTag(null);
        this.inputLayout.setTag(null);
        this.titleGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.phoneEditText.setTag(null);
        this.loginButton.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.resendTextView.setTag(null);
        this.subTextView.setTag(null);
        this.messageView.setTag(null);
        this.otpMessageView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        verifyClickListener = new BindingClickListener(this, 4);
        loginClickListener = new BindingClickListener(this, 5);
        backClickListener = new BindingClickListener(this, 1);
        helpClickListener = new BindingClickListener(this, 6);
        resendClickListener = new BindingClickListener(this, 2);
        changeNumberClickListener = new BindingClickListener(this, 3);
        // Starts with bit 0x2000, so the first pass attaches the listeners, sets the prefix and
        // reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 is in every mask tested in executeBindings, so
                // it alone makes every block run and any pending field bits add nothing. It also
                // replaces the initial -1.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1 that stays until the constructor's
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 62 is the binding id of the viewModel variable
        if (62 == variableId) {
            setViewModel((LoginOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable LoginOtpViewModel ViewModel) {
        // Slot 10 now observes the view model object itself, whose notifications set bit 0x400
        // through onViewModelChanged; passing null drops the previous registration.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every field mask, so a new view model makes the next pass re-read and
            // re-register every observable; for example 0x400 & 0x2401 is non-zero, so the
            // progress slot refreshes.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that the variable with id 62 changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n owns dirty bit 1 << n, so slot 6 sets 0x40 and slot 12 sets 0x1000. Which
        // observable sits in a slot is set by the updateRegistration calls in executeBindings, for
        // example slot 0 holds vm.isProgressVisible and slot 10 the view model. A true return asks
        // for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onSignupDataChanged(fieldId);
            case 1 :
                return onTitleTextChanged(fieldId);
            case 2 :
                return onPhoneChanged(fieldId);
            case 3 :
                return onCheckboxChanged(fieldId);
            case 4 :
                return onCheckboxIconChanged(fieldId);
            case 5 :
                return onHelpTextChanged(fieldId);
            case 6 :
                return onErrorChanged(fieldId);
            case 7 :
                return onLoadingChanged(fieldId);
            case 8 :
                return onTitleChanged(fieldId);
            case 9 :
                return onOtpVisibleChanged(fieldId);
            case 10 :
                return onViewModelChanged(fieldId);
            case 11 :
                return onHintChanged(fieldId);
            case 12 :
                return onSubtitleChanged(fieldId);
        }
        return false;
    }
    private boolean onSignupDataChanged(int fieldId) {
        // Observable fields report changes with property id 0; any other id leaves the flags alone
        // and returns false. Each handler below has the same shape with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 3 and 4 both watch vm.checkboxState, so one change to it sets 0x8 and 0x10 together,
     * refreshing both the verify button's enabled state and the checkbox icon.
     */
    private boolean onCheckboxChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckboxIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHelpTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onOtpVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the view model object itself notifies; bit 0x400 reaches every field block.
     */
    private boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a change that arrives while the
        // views update sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from the same view model reference.
        LoginOtpViewModel viewModel = this.viewModel;
        // These defaults stay in place when the view model or an observable is null: null text and
        // false booleans.
        java.lang.String viewModelHint = null;
        java.lang.String viewModelTitleText = null;
        boolean viewModelProgressVisible = false;
        boolean viewModelMessageVisible = false;
        boolean viewModelLoading = false;
        boolean viewModelOtpVisible = false;
        boolean viewModelCheckboxState = false;
        java.lang.String viewModelPhone = null;
        java.lang.CharSequence viewModelMessage = null;
        boolean viewModelTitleVisible = false;
        Drawable checkboxImageDrawable = null;
        boolean viewModelProgressHidden = false;
        boolean viewModelHelpVisible = false;
        java.lang.String viewModelSubtitle = null;

        // 0x3fff spans bits 0 to 13, all field bits plus 0x2000; with none of them set there is
        // nothing to read.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Example: a change to isProgressVisible sets 0x1. Since 0x1 & 0x2401 is non-zero this
            // block runs, while 0x1 & 0x2402 is zero, so the title block is skipped.
            if ((dirtyFlags & 0x2401L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsProgressVisible = null;
                if (viewModel != null) {
                    // read vm.isProgressVisible
                    viewModelIsProgressVisible = viewModel.isProgressVisible();
                }
                // Re-points slot 0 at the current observable, so after a view model swap the old
                // one no longer triggers rebinds; null removes the registration.
                updateRegistration(0, viewModelIsProgressVisible);

                // With no observable the value stays false, so the progress bar hides and the
                // verify button shows.
                if (viewModelIsProgressVisible != null) {
                    // read vm.isProgressVisible.get()
                    viewModelProgressVisible = viewModelIsProgressVisible.get();
                }
                // read !vm.isProgressVisible.get()
                viewModelProgressHidden = !viewModelProgressVisible;
            }
            if ((dirtyFlags & 0x2402L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read vm.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read vm.title.get()
                    viewModelTitleText = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
                if (viewModel != null) {
                    // read vm.phone
                    viewModelPhoneField = viewModel.getPhone();
                }
                updateRegistration(2, viewModelPhoneField);

                if (viewModelPhoneField != null) {
                    // read vm.phone.get()
                    viewModelPhone = viewModelPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckboxStateField = null;
                if (viewModel != null) {
                    // read vm.checkboxState
                    viewModelCheckboxStateField = viewModel.getCheckboxState();
                }
                // Registers slot 3 on checkboxState; a missing field or null value then unboxes to
                // false through safeUnbox, leaving the verify button disabled.
                updateRegistration(3, viewModelCheckboxStateField);

                // read vm.checkboxState.get(), false when missing
                viewModelCheckboxState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckboxStateField != null ? viewModelCheckboxStateField.get() : null);
            }
            // read vm.message
            viewModelMessage = (dirtyFlags & 0x2400L) != 0 && viewModel != null ? viewModel.getMessage() : null;
            if ((dirtyFlags & 0x2410L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckboxIconState = null;
                if (viewModel != null) {
                    // read vm.checkboxState
                    viewModelCheckboxIconState = viewModel.getCheckboxState();
                }
                // Second registration on the same checkboxState object, used for the checkbox
                // drawable.
                updateRegistration(4, viewModelCheckboxIconState);

                // read vm.checkboxState.get(), false when missing
                boolean viewModelCheckboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckboxIconState != null ? viewModelCheckboxIconState.get() : null);
                // Records the chosen branch in the local copy of the flags, 0x8000 for checked and
                // 0x4000 for unchecked; both bits lie above the 0x3fff range.
                if ((dirtyFlags & 0x2410L) != 0) {
                    if (viewModelCheckboxChecked) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read vm.checkboxState.get() ? ic_checkbox_checked_square : ic_checkbox_unchecked_square
                checkboxImageDrawable = (viewModelCheckboxChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkboxImage.getContext(), com.app.dream11Pro.R.drawable.ic_checkbox_checked_square)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkboxImage.getContext(), com.app.dream11Pro.R.drawable.ic_checkbox_unchecked_square));
            }
            if ((dirtyFlags & 0x2420L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsHelpVisible = null;
                if (viewModel != null) {
                    // read vm.isHelpVisible
                    viewModelIsHelpVisible = viewModel.isHelpVisible();
                }
                updateRegistration(5, viewModelIsHelpVisible);

                if (viewModelIsHelpVisible != null) {
                    // read vm.isHelpVisible.get()
                    viewModelHelpVisible = viewModelIsHelpVisible.get();
                }
            }
            if ((dirtyFlags & 0x2440L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsMessageVisible = null;
                if (viewModel != null) {
                    // read vm.isMessageVisible
                    viewModelIsMessageVisible = viewModel.isMessageVisible();
                }
                updateRegistration(6, viewModelIsMessageVisible);

                if (viewModelIsMessageVisible != null) {
                    // read vm.isMessageVisible.get()
                    viewModelMessageVisible = viewModelIsMessageVisible.get();
                }
            }
            if ((dirtyFlags & 0x2480L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    // read vm.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(7, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read vm.isLoading.get()
                    viewModelLoading = viewModelIsLoading.get();
                }
            }
            if ((dirtyFlags & 0x2500L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsTitleVisible = null;
                if (viewModel != null) {
                    // read vm.isTitleVisible
                    viewModelIsTitleVisible = viewModel.isTitleVisible();
                }
                updateRegistration(8, viewModelIsTitleVisible);

                if (viewModelIsTitleVisible != null) {
                    // read vm.isTitleVisible.get()
                    viewModelTitleVisible = viewModelIsTitleVisible.get();
                }
            }
            if ((dirtyFlags & 0x2600L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsOtpVisible = null;
                if (viewModel != null) {
                    // read vm.isOtpVisible
                    viewModelIsOtpVisible = viewModel.isOtpVisible();
                }
                updateRegistration(9, viewModelIsOtpVisible);

                if (viewModelIsOtpVisible != null) {
                    // read vm.isOtpVisible.get()
                    viewModelOtpVisible = viewModelIsOtpVisible.get();
                }
            }
            // 0x2c00 is 0x800 (hint, slot 11) | 0x400 | 0x2000; the 0x3400 block below uses 0x1000
            // for the subtitle in slot 12.
            if ((dirtyFlags & 0x2c00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelHintField = null;
                if (viewModel != null) {
                    // read vm.hint
                    viewModelHintField = viewModel.getHint();
                }
                updateRegistration(11, viewModelHintField);

                if (viewModelHintField != null) {
                    // read vm.hint.get()
                    viewModelHint = viewModelHintField.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleField = null;
                if (viewModel != null) {
                    // read vm.subtitle
                    viewModelSubtitleField = viewModel.getSubtitle();
                }
                updateRegistration(12, viewModelSubtitleField);

                if (viewModelSubtitleField != null) {
                    // read vm.subtitle.get()
                    viewModelSubtitle = viewModelSubtitleField.get();
                }
            }
        }
        // containerLayout is shown while isLoading is true and hidden when it is false or absent.
        if ((dirtyFlags & 0x2480L) != 0) {
            VisibilityBindings.setVisible(this.containerLayout, Boolean.valueOf(viewModelLoading));
        }
        // Only full invalidation reaches here, so the listeners, the prefix and the text watcher
        // are installed once per invalidateAll and not on each field change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.checkboxImage.setOnClickListener(this.changeNumberClickListener);
            this.verifyButton.setOnClickListener(this.verifyClickListener);
            this.helpTextView.setOnClickListener(this.helpClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            // 2131887286 is the string resource holding the phone prefix
            PrefixEditTextView.setPrefix(this.phoneEditText, this.phoneEditText.getResources().getString(2131887286));
            // phoneTextWatcher is passed as the attribute-changed listener, so edits flow back
            // into vm.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextWatcher);
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.messageView.setOnClickListener(this.resendClickListener);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            // The drawable was resolved with AppCompatResources from the checkbox's context: the
            // checked square when checkboxState is true, the unchecked one otherwise, including
            // when it is absent.
            ImageBindings.setImage(this.checkboxImage, checkboxImageDrawable);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            // Enabled follows checkboxState from slot 3 and is false when that value is absent.
            this.verifyButton.setEnabled(viewModelCheckboxState);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // The button and the progress bar are opposites: with progress true the button hides
            // and the bar shows; with no observable both start from false, so the button shows and
            // the bar hides.
            VisibilityBindings.setVisible(this.verifyButton, Boolean.valueOf(viewModelProgressHidden));
            VisibilityBindings.setVisible(this.progressBar, Boolean.valueOf(viewModelProgressVisible));
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            TextInputBindings.setHint(this.inputLayout, viewModelHint);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
            // titleGroup follows isHelpVisible (slot 5), while secondaryGroup below follows
            // isTitleVisible (slot 8).
            VisibilityBindings.setVisible(this.titleGroup, Boolean.valueOf(viewModelHelpVisible));
        }
        if ((dirtyFlags & 0x2500L) != 0) {
            VisibilityBindings.setVisible(this.secondaryGroup, Boolean.valueOf(viewModelTitleVisible));
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            // The same phone string goes to the edit field and to subTextView; the adapter skips
            // unchanged text, so a value just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTextView, viewModelPhone);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendTextView, viewModelTitleText);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The message is read by a plain getter, not observed, so it is refreshed only when
            // bit 0x400 or 0x2000 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessage);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            // Visibility comes from isMessageVisible (slot 6), apart from the text, so each
            // refreshes under its own bit.
            VisibilityBindings.setVisible(this.messageView, Boolean.valueOf(viewModelMessageVisible));
        }
        if ((dirtyFlags & 0x2600L) != 0) {
            // isOtpVisible (slot 9) drives both views; subtitleView's text is set apart under
            // 0x3400.
            VisibilityBindings.setVisible(this.otpMessageView, Boolean.valueOf(viewModelOtpVisible));
            VisibilityBindings.setVisible(this.subtitleView, Boolean.valueOf(viewModelOtpVisible));
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onBindingClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        LoginOtpViewModel viewModel = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.presenter
        LoginOtpPresenter vmPresenter = null;
        // vm.presenter != null
        boolean vmPresenterJavaLangObjectNull = false;

        // Each case reads this.viewModel at click time and calls the presenter only when both the
        // view model and its presenter are non-null; otherwise the click does nothing, as does any
        // unknown source id.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;
                vmJavaLangObjectNull = (viewModel) != (null);
                if (vmJavaLangObjectNull) {
                    vmPresenter = viewModel.getPresenter();

                    vmPresenterJavaLangObjectNull = (vmPresenter) != (null);
                    if (vmPresenterJavaLangObjectNull) {
                        vmPresenter.onBack();
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                vmJavaLangObjectNull = (viewModel) != (null);
                if (vmJavaLangObjectNull) {
                    vmPresenter = viewModel.getPresenter();

                    vmPresenterJavaLangObjectNull = (vmPresenter) != (null);
                    if (vmPresenterJavaLangObjectNull) {
                        vmPresenter.onMessageClick();
                    }
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                vmJavaLangObjectNull = (viewModel) != (null);
                if (vmJavaLangObjectNull) {
                    vmPresenter = viewModel.getPresenter();

                    vmPresenterJavaLangObjectNull = (vmPresenter) != (null);
                    if (vmPresenterJavaLangObjectNull) {
                        // This is the one action that passes the view model itself to the
                        // presenter.
                        vmPresenter.onVerify(viewModel);
                    }
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                vmJavaLangObjectNull = (viewModel) != (null);
                if (vmJavaLangObjectNull) {
                    vmPresenter = viewModel.getPresenter();

                    vmPresenterJavaLangObjectNull = (vmPresenter) != (null);
                    if (vmPresenterJavaLangObjectNull) {
                        vmPresenter.onContinue();
                    }
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                vmJavaLangObjectNull = (viewModel) != (null);
                if (vmJavaLangObjectNull) {
                    vmPresenter = viewModel.getPresenter();

                    vmPresenterJavaLangObjectNull = (vmPresenter) != (null);
                    if (vmPresenterJavaLangObjectNull) {
                        vmPresenter.onResend();
                    }
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                vmJavaLangObjectNull = (viewModel) != (null);
                if (vmJavaLangObjectNull) {
                    vmPresenter = viewModel.getPresenter();

                    vmPresenterJavaLangObjectNull = (vmPresenter) != (null);
                    if (vmPresenterJavaLangObjectNull) {
                        vmPresenter.onLogin();
                    }
                }
                break;
            }
        }
    }
}
