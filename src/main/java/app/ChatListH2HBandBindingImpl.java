/*
 * Binds an H2H band view model to a container with two band layouts, score and team-name text
 * views and a winner icon, covering visibility, a fade-in animation, colours, fonts and a trophy
 * drawable. setViewModel and each observable the view model hands out are registered under local
 * field ids 0–8, and each change sets one bit in mDirtyFlags before a rebind is requested.
 * executeBindings snapshots and clears those bits, reads only the values whose bits are set, then
 * writes each view under the same mask. Temporary high bits in the local flag copy decide which
 * font getters get called.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

import o.AnimationEndListener;
import o.TextBindingAdapters;
import o.VisibilityBindingAdapters;

/**
 * Besides the views held by the parent binding, it keeps the container and both band layouts, plus
 * the dirty-bit mask that all methods after construction touch only inside synchronized (this).
 */
public class ChatListH2HBandBindingImpl extends ChatListH2HBandBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 8 and 9 of the ten-slot bindings array; the constructor reads no
     * slot beyond 7, so those views get no binding here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout h2hBandLayout;
    private final FrameLayout h2hEmptyBandLayout;
    /**
     * Bits: 0x1 view model, 0x2 selfWinning, 0x4 opponentWinning, 0x8 opponent team name, 0x10
     * show band, 0x20 show animation, 0x40 opponent score, 0x80 show empty band, 0x100 self score,
     * 0x200 full refresh. These match the cases in onFieldChange. It starts as all ones, but the
     * constructor's invalidateAll replaces that with 0x200 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mFrameContainer;

    static {
        sViewsWithIds.put(2131363076, 8);
        sViewsWithIds.put(2131363996, 9);
    }

    public ChatListH2HBandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten views are found from the layout tags under root; sIncludes is null because this
        // layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatListH2HBandBindingImpl(DataBindingComponent bindingComponent,
                                View vRoot, Object[] bindings) {
        // The 9 is the number of observed local fields, matching ids 0–8 in onFieldChange; the
        // ImageView and four text views come from slots 4, 2, 3, 6 and 5.
        super(bindingComponent, vRoot, 9
                , (ImageView) bindings[4]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[3]
                , (D11TextView) bindings[6]
                , (D11TextView) bindings[5]
        );
        // Each tag is cleared once mapBindings has used it to locate the view, so binding markers
        // are not left on the views.
        this.winnerIcon.setTag(null);
        this.mFrameContainer = (FrameLayout) bindings[0];
        this.mFrameContainer.setTag(null);
        this.h2hBandLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.h2hBandLayout.setTag(null);
        this.h2hEmptyBandLayout = (FrameLayout) bindings[7];
        this.h2hEmptyBandLayout.setTag(null);
        this.opponentScoreView.setTag(null);
        this.opponentTeamNameView.setTag(null);
        this.selfWinningView.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(vRoot);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 marks every binding as dirty
            this.mDirtyFlags = 512;
        }
        // The rebind is requested after the lock is released, so the binding pass does not run
        // while this object is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // 32 is the same id setViewModel announces through notifyPropertyChanged; returning false
        // for any other id tells the caller this binding has no such variable.
        if (32 == variableId) {
            setViewModel((ChatListH2HBandVM) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setViewModel(ChatListH2HBandVM ViewModel) {
        // Observes the view model itself as local field 0, so whole-object notifications reach
        // onChangeViewModel; this also replaces a listener left on a previous view model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 makes every block in executeBindings re-read its value, because every read
            // mask includes it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for the observable that fired. Each
        // handler sets its own bit and returns true only for field id 0, the whole-value change,
        // so other property ids do not start a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeSelfWinning(fieldId);
            case 2:
                return onChangeOpponentWinning(fieldId);
            case 3:
                return onChangeOpponentTeamName(fieldId);
            case 4:
                return onChangeShouldShowH2HBand(fieldId);
            case 5:
                return onChangeShouldShowAnimation(fieldId);
            case 6:
                return onChangeOpponentScore(fieldId);
            case 7:
                return onChangeShouldShowH2HEmptyBand(fieldId);
            case 8:
                return onChangeSelfScore(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 0x2 recomputes the winner icon and the colour and font of both selfWinningView and
     * footerText.
     */
    private boolean onChangeSelfWinning(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 0x4 recomputes the trophy, padding, colours and fonts of the opponent views.
     */
    private boolean onChangeOpponentWinning(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeOpponentTeamName(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShouldShowH2HBand(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeShouldShowAnimation(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeOpponentScore(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeShouldShowH2HEmptyBand(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeSelfScore(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatListH2HBandVM viewModel = this.viewModel;
        float opponentTeamNamePadding = 0.0F;
        int footerTextColor;
        Boolean shouldShowH2HBand;
        int opponentScoreColor;
        AnimationEndListener animListener;
        int fadeInAnimation;
        Boolean shouldShowH2HEmptyBand;
        Boolean selfWinning;
        boolean isSelfWinning;
        boolean hideAnimation;
        int selfWinningColor;
        String selfScoreText;
        String opponentTeamName;
        String opponentScoreText;
        int opponentTeamNameColor;
        boolean isOpponentWinning;
        Drawable trophyDrawable;
        // 0x3ff covers all ten notification bits; when none is set, every guarded write below is
        // skipped.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // 0x203 is the selfWinning bit plus the view-model bit and the full-refresh bit; each
            // later mask follows the same pattern with its own field bit.
            long selfWinningDirty = dirtyFlags & 0x203L;
            if (selfWinningDirty != 0L) {
                ObservableField selfWinningField;
                if (viewModel != null) {
                    selfWinningField = viewModel.isSelfWinning();
                } else {
                    selfWinningField = null;
                }
                // Re-registering on every pass moves the listener when the view model returns a
                // different field object; a null field leaves nothing registered for id 1.
                updateRegistration(1, selfWinningField);
                if (selfWinningField != null) {
                    selfWinning = (Boolean) selfWinningField.get();
                } else {
                    selfWinning = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // gives the not-winning styling.
                isSelfWinning = ViewDataBinding.safeUnbox(selfWinning);
                if (selfWinningDirty != 0L) {
                    long flags;
                    long extraFlag;
                    // These high bits live only in this local copy and record which branch was
                    // taken, so the font section fetches only the fonts that branch uses. Example:
                    // isSelfWinning true adds 0x8000 and 0x8000000, which hit the medium-font mask
                    // 0x208000 and the bold-font mask 0xa000000.
                    if (isSelfWinning) {
                        flags = dirtyFlags | 0x800L | 0x8000L | 0x80000L;
                        extraFlag = 134217728L;
                    } else {
                        flags = dirtyFlags | 0x400L | 0x4000L | 0x40000L;
                        extraFlag = 67108864L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                D11TextView selfView = this.selfWinningView;
                // Both views use the same two colour resources, the first when winning and the
                // second otherwise.
                selfWinningColor = isSelfWinning ? getColorFromResource(selfView, 2131099901) : getColorFromResource(selfView, 2131099900);
                D11TextView footerView = this.footerText;
                footerTextColor = isSelfWinning ? getColorFromResource(footerView, 2131099901) : getColorFromResource(footerView, 2131099900);
            } else {
                selfWinning = null;
                isSelfWinning = false;
                selfWinningColor = 0;
                footerTextColor = 0;
            }
            if ((dirtyFlags & 0x221L) != 0L) {
                ObservableBoolean shouldShowAnimation;
                if (viewModel != null) {
                    // The animation resource and listener are plain getters read under the
                    // animation mask, but only shouldShowAnimation is observed for changes.
                    fadeInAnimation = viewModel.getFadeInAnimation();
                    shouldShowAnimation = viewModel.getShouldShowAnimation();
                    animListener = viewModel.getAnimListener();
                } else {
                    fadeInAnimation = 0;
                    shouldShowAnimation = null;
                    animListener = null;
                }
                updateRegistration(5, shouldShowAnimation);
                // hideAnimation is the inverse of shouldShowAnimation, so a missing observable
                // yields true.
                hideAnimation = !(shouldShowAnimation != null ? shouldShowAnimation.get() : false);
            } else {
                hideAnimation = false;
                fadeInAnimation = 0;
                animListener = null;
            }
            long opponentWinningDirty = dirtyFlags & 0x205L;
            if (opponentWinningDirty != 0L) {
                ObservableField opponentWinningField;
                if (viewModel != null) {
                    opponentWinningField = viewModel.isOpponentWinning();
                } else {
                    opponentWinningField = null;
                }
                updateRegistration(2, opponentWinningField);
                isOpponentWinning = ViewDataBinding.safeUnbox(opponentWinningField != null
                        ? (Boolean) opponentWinningField.get() : null);
                if (opponentWinningDirty != 0L) {
                    long flags;
                    long extraFlag;
                    // Same scheme as the self branch: true adds 0x200000 for the medium font and
                    // 0x2000000 for the bold font, while false adds 0x100000 and 0x1000000 for the
                    // regular font.
                    if (isOpponentWinning) {
                        flags = dirtyFlags | 0x2000L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L;
                        extraFlag = 536870912L;
                    } else {
                        flags = dirtyFlags | 0x1000L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L;
                        extraFlag = 268435456L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                D11TextView teamNameView = this.opponentTeamNameView;
                opponentTeamNameColor = isOpponentWinning ? getColorFromResource(teamNameView, 2131099901) : getColorFromResource(teamNameView, 2131099900);
                // The padding dimension and the left drawable switch together on
                // isOpponentWinning: the trophy is set only when the opponent is winning, and
                // otherwise null clears it.
                opponentTeamNamePadding = this.opponentTeamNameView.getResources().getDimension(isOpponentWinning ? 2131165378 : 2131165383);
                trophyDrawable = isOpponentWinning
                        ? AppCompatResources.getDrawable(this.opponentTeamNameView.getContext(),
                        com.app.dream11Pro.R.drawable.ic_vector_trophy_vs) : null;
                if (isOpponentWinning) {
                    opponentScoreColor = getColorFromResource(this.opponentScoreView, 2131099901);
                } else {
                    opponentScoreColor = getColorFromResource(this.opponentScoreView, 2131099900);
                }
            } else {
                opponentScoreColor = 0;
                isOpponentWinning = false;
                opponentTeamNameColor = 0;
                trophyDrawable = null;
            }
            if ((dirtyFlags & 0x209L) != 0L) {
                ObservableField opponentTeamNameField;
                if (viewModel != null) {
                    opponentTeamNameField = viewModel.getOpponentTeamName();
                } else {
                    opponentTeamNameField = null;
                }
                updateRegistration(3, opponentTeamNameField);
                if (opponentTeamNameField != null) {
                    opponentTeamName = (String) opponentTeamNameField.get();
                } else {
                    opponentTeamName = null;
                }
            } else {
                opponentTeamName = null;
            }
            if ((dirtyFlags & 0x211L) != 0L) {
                ObservableField shouldShowH2HBandField;
                if (viewModel != null) {
                    shouldShowH2HBandField = viewModel.getShouldShowH2HBand();
                } else {
                    shouldShowH2HBandField = null;
                }
                updateRegistration(4, shouldShowH2HBandField);
                if (shouldShowH2HBandField != null) {
                    shouldShowH2HBand = (Boolean) shouldShowH2HBandField.get();
                } else {
                    shouldShowH2HBand = null;
                }
            } else {
                shouldShowH2HBand = null;
            }
            if ((dirtyFlags & 0x241L) != 0L) {
                ObservableField opponentScoreField;
                if (viewModel != null) {
                    opponentScoreField = viewModel.getOpponentScore();
                } else {
                    opponentScoreField = null;
                }
                updateRegistration(6, opponentScoreField);
                Integer opponentScore = opponentScoreField != null ? (Integer) opponentScoreField.get() : null;
                // Appending a null Integer produces the four-character text "null", so a missing
                // score shows that text rather than an empty view.
                opponentScoreText = new StringBuilder().append("").append(opponentScore).toString();
            } else {
                opponentScoreText = null;
            }
            if ((dirtyFlags & 0x281L) != 0L) {
                ObservableField shouldShowH2HEmptyBandField;
                if (viewModel != null) {
                    shouldShowH2HEmptyBandField = viewModel.getShouldShowH2HEmptyBand();
                } else {
                    shouldShowH2HEmptyBandField = null;
                }
                updateRegistration(7, shouldShowH2HEmptyBandField);
                if (shouldShowH2HEmptyBandField != null) {
                    shouldShowH2HEmptyBand = (Boolean) shouldShowH2HEmptyBandField.get();
                } else {
                    shouldShowH2HEmptyBand = null;
                }
            } else {
                shouldShowH2HEmptyBand = null;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField selfScoreField;
                if (viewModel != null) {
                    selfScoreField = viewModel.getSelfScore();
                } else {
                    selfScoreField = null;
                }
                updateRegistration(8, selfScoreField);
                Integer selfScore = selfScoreField != null ? (Integer) selfScoreField.get() : null;
                // Same conversion as the opponent score, and this text is written to footerText.
                selfScoreText = new StringBuilder().append("").append(selfScore).toString();
            } else {
                selfScoreText = null;
            }
        } else {
            // No notification bit is set, so every write below is skipped and these defaults are
            // never applied.
            footerTextColor = 0;
            shouldShowH2HBand = null;
            opponentScoreColor = 0;
            animListener = null;
            fadeInAnimation = 0;
            shouldShowH2HEmptyBand = null;
            selfWinning = null;
            isSelfWinning = false;
            opponentTeamNamePadding = 0.0F;
            hideAnimation = false;
            trophyDrawable = null;
            selfWinningColor = 0;
            selfScoreText = null;
            opponentTeamName = null;
            opponentScoreText = null;
            opponentTeamNameColor = 0;
            isOpponentWinning = false;
        }
        int mediumFont;
        // A font getter runs only if a branch above set one of its bits. For the medium font that
        // is 0x8000 (self winning) or 0x200000 (opponent winning).
        if ((dirtyFlags & 0x208000L) != 0L && viewModel != null) {
            mediumFont = viewModel.getMediumFont();
        } else {
            mediumFont = 0;
        }
        int boldFont;
        // The bold font is matched by 0x8000000 (self winning) or 0x2000000 (opponent winning).
        if ((dirtyFlags & 0xa000000L) != 0L && viewModel != null) {
            boldFont = viewModel.getBoldFont();
        } else {
            boldFont = 0;
        }
        int regularFont;
        // The regular font is matched by 0x4000 or 0x4000000 (self not winning) and by 0x100000 or
        // 0x1000000 (opponent not winning).
        if ((dirtyFlags & 0x5104000L) != 0L && viewModel != null) {
            regularFont = viewModel.getRegularFont();
        } else {
            regularFont = 0;
        }
        long selfWinningChanged = dirtyFlags & 0x203L;
        int selfWinningFont;
        int footerTextFont;
        if (selfWinningChanged != 0L) {
            // Winning gives bold for the footer and medium for selfWinningView, and losing gives
            // regular to both. The needed font was fetched above, so a 0 here only comes from a
            // missing view model.
            footerTextFont = isSelfWinning ? boldFont : regularFont;
            selfWinningFont = isSelfWinning ? mediumFont : regularFont;
        } else {
            selfWinningFont = 0;
            footerTextFont = 0;
        }
        long opponentWinningChanged = dirtyFlags & 0x205L;
        int opponentScoreFont;
        int opponentTeamNameFont;
        if (opponentWinningChanged != 0L) {
            // Opponent winning gives bold for the score and medium for the team name.
            opponentScoreFont = isOpponentWinning ? boldFont : regularFont;
            opponentTeamNameFont = isOpponentWinning ? mediumFont : regularFont;
        } else {
            opponentScoreFont = 0;
            opponentTeamNameFont = 0;
        }
        // Each write uses the same mask as the read that produced its value, so a view is touched
        // only when its inputs may have changed.
        if (selfWinningChanged != 0L) {
            // The icon's visibility gets the raw Boolean, which may be null, not the unboxed flag.
            VisibilityBindingAdapters.setVisible(this.winnerIcon, selfWinning);
            this.selfWinningView.setTextColor(selfWinningColor);
            TextBindingAdapters.setFont(this.selfWinningView, selfWinningFont);
            this.footerText.setTextColor(footerTextColor);
            TextBindingAdapters.setFont(this.footerText, footerTextFont);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            // The last argument passed to setAnimation is always null here.
            VisibilityBindingAdapters.setAnimation(this.mFrameContainer, fadeInAnimation, hideAnimation, animListener, null);
        }
        if ((0x211L & dirtyFlags) != 0L) {
            VisibilityBindingAdapters.setVisible(this.h2hBandLayout, shouldShowH2HBand);
        }
        if ((0x281L & dirtyFlags) != 0L) {
            VisibilityBindingAdapters.setVisible(this.h2hEmptyBandLayout, shouldShowH2HEmptyBand);
        }
        if (opponentWinningChanged != 0L) {
            this.opponentScoreView.setTextColor(opponentScoreColor);
            TextBindingAdapters.setFont(this.opponentScoreView, opponentScoreFont);
            // Trophy, padding, colour and font of the team name are written together, so they
            // always reflect one isOpponentWinning value.
            TextViewBindingAdapter.setDrawableLeft(this.opponentTeamNameView, trophyDrawable);
            ViewBindingAdapter.setPaddingLeft(this.opponentTeamNameView, opponentTeamNamePadding);
            this.opponentTeamNameView.setTextColor(opponentTeamNameColor);
            TextBindingAdapters.setFont(this.opponentTeamNameView, opponentTeamNameFont);
        }
        if ((0x241L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.opponentScoreView, opponentScoreText);
        }
        if ((dirtyFlags & 0x209L) != 0L) {
            TextViewBindingAdapter.setText(this.opponentTeamNameView, opponentTeamName);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // footerText receives the self score text.
            TextViewBindingAdapter.setText(this.footerText, selfScoreText);
        }
    }
}
