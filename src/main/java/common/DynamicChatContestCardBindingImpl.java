/*
 * Keeps a chat contest card's views in step with a view model. It holds the card's views and three
 * included shell-loader bindings, records pending changes as bits in one long, and on each pass
 * writes only the views those bits touch. Each observable field read during executeBindings is
 * subscribed under a local id from 0 to 29. A change to that field arrives through onFieldChange,
 * which sets the matching bit, and setViewModel or invalidateAll set bits that rewrite every view.
 * executeBindings takes and clears the bits under the object lock, reads values, writes views,
 * then runs the loaders' own passes.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CountDownTimerTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.BindingUtils;
import o.ChatMessageBindingAdapters;
import o.ImageBindingAdapters;
import o.LayoutDynamicContestCardShellLoaderBinding;
import o.VisibilityBindingAdapters;

public class DynamicChatContestCardBindingImpl extends DynamicChatContestCardBinding {
   /**
    * Describes the three includes inside the root view for the mapBindings call. It is built once
    * in the static block and shared by every instance.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Maps view ids to binding slots 30 to 39, for views that mapBindings finds by id rather than
    * by tag.
    */
   private static final SparseIntArray viewIdToIndex;
   /**
    * Bit n, for n from 0 to 29, means the observable under local id n changed. Bit 30 (1073741824)
    * means a new view model and bit 31 (2147483648) a full invalidation. Reads and writes of the
    * field happen inside synchronized (this). Bits 32 and 33 are set only in the local copy inside
    * executeBindings.
    */
   private long dirtyFlags;
   /**
    * The root and the two team-name views are kept here because the superclass constructor takes
    * no parameter for slots 0, 7 and 8.
    */
   private final ConstraintLayout layoutRoot;
   private final D11TextView tvTeam1Name;
   private final D11TextView tvTeam2Name;

   static {
      // 40 is the total number of binding slots. Slots 0 to 29 come from tagged views and
      // includes, and 30 to 39 from viewIdToIndex. It must match the count passed to mapBindings
      // in the public constructor.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(40);
      includedLayouts = layouts;
      // All three includes use the same layout, sit inside slot 0 and land in slots 27, 28 and 29.
      // Those slots become the three shell-loader child bindings passed to the superclass.
      layouts.setIncludes(0, new String[]{"layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader"}, new int[]{27, 28, 29}, new int[]{2131558818, 2131558818, 2131558818});
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      // Each entry sends a view id to a slot from 30 to 39. Those slots are filled by mapBindings,
      // but none of them is handed to the superclass or kept in a field here.
      ids.put(2131363689, 30);
      ids.put(2131362388, 31);
      ids.put(2131362389, 32);
      ids.put(2131364156, 33);
      ids.put(2131363142, 34);
      ids.put(2131363474, 35);
      ids.put(2131363109, 36);
      ids.put(2131363307, 37);
      ids.put(2131364143, 38);
      ids.put(2131363403, 39);
   }

   public DynamicChatContestCardBindingImpl(DataBindingComponent component, View view) {
      // mapBindings walks the view tree once and fills an array of 40 views or child bindings in
      // slot order. The private constructor then casts each element by its position.
      this(component, view, mapBindings(component, view, 40, includedLayouts, viewIdToIndex));
   }

   private DynamicChatContestCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // 30 is the number of local observable ids the base class tracks, matching cases 0 to 29 in
      // onFieldChange. Each cast relies on the slot order produced by mapBindings. A layout change
      // that moves a view means these indices, the static tables and the fields below must change
      // together.
      super(component, view, 30, (ImageView) bindings[19], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[12], (LayoutDynamicContestCardShellLoaderBinding) bindings[29], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[15], (LayoutDynamicContestCardShellLoaderBinding) bindings[28], (LayoutDynamicContestCardShellLoaderBinding) bindings[27], (D11TextView) bindings[26], (D11TextView) bindings[18], (CountDownTimerTextView) bindings[3], (D11TextView) bindings[24], (D11TextView) bindings[20], (D11TextView) bindings[13], (D11TextView) bindings[17], (D11TextView) bindings[25], (D11TextView) bindings[23], (D11TextView) bindings[4], (D11TextView) bindings[21], (D11TextView) bindings[22], (D11TextView) bindings[2], (D11TextView) bindings[1], (D11TextView) bindings[14], (D11TextView) bindings[11], (ConstraintLayout) bindings[10]);
      // All bits are set here until invalidateAll at the end of the constructor replaces them with
      // bit 31 alone.
      this.dirtyFlags = -1L;
      // The tags held the binding markers that mapBindings used to find these views, so they are
      // cleared once the slots are filled. The same is done for every bound view below.
      this.ivCardBackground.setTag(null);
      this.ivTeam1Flag.setTag(null);
      this.ivTeam2Flag.setTag(null);
      this.ivJoinDivider.setTag(null);
      // Registers the include as a child of this binding, so its rebinding is driven from here.
      // The same is done for the other two loaders below.
      this.setContainedBinding(this.shellLoader29);
      this.layoutTop.setTag(null);
      this.layoutJoined.setTag(null);
      ConstraintLayout root = (ConstraintLayout) bindings[0];
      this.layoutRoot = root;
      root.setTag(null);
      D11TextView teamName = (D11TextView) bindings[7];
      this.tvTeam1Name = teamName;
      teamName.setTag(null);
      teamName = (D11TextView) bindings[8];
      this.tvTeam2Name = teamName;
      teamName.setTag(null);
      this.layoutNotJoined.setTag(null);
      this.setContainedBinding(this.shellLoader28);
      this.setContainedBinding(this.shellLoader27);
      this.tvCentreText.setTag(null);
      this.tvContestName.setTag(null);
      this.roundLockTimer.setTag(null);
      this.tvEndValue.setTag(null);
      this.tvContestEntry.setTag(null);
      this.layoutHighestRank.setTag(null);
      this.joinButton.setTag(null);
      this.tvLabelCentreView.setTag(null);
      this.tvLabelEndView.setTag(null);
      this.tvMatchStatus.setTag(null);
      this.tvPrizePoolLabel.setTag(null);
      this.tvPrizePool.setTag(null);
      this.tvSlug.setTag(null);
      this.tvTourName.setTag(null);
      this.tvWinningRank.setTag(null);
      this.tvWinningAmount.setTag(null);
      this.layoutWinning.setTag(null);
      // Stores this binding on the root view so it can be looked up from that view later.
      this.setRootTag(view);
      // Schedules the first full pass. That pass runs even before a view model is set: with vm
      // null, texts go to null, ints to 0 and flags to false.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2147483648L;
      }
      this.shellLoader27.invalidateAll();
      this.shellLoader28.invalidateAll();
      this.shellLoader29.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.shellLoader27.hasPendingBindings()) {
         return true;
      }

      if (this.shellLoader28.hasPendingBindings()) {
         return true;
      }

      if (this.shellLoader29.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if (16 == variableId) {
         this.setViewModel((DynamicChatContestCardVM) variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(DynamicChatContestCardVM viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1073741824L;
      }
      // Tells observers of this binding that property 16 changed, then asks for a pass.
      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.shellLoader27.setLifecycleOwner(owner);
      this.shellLoader28.setLifecycleOwner(owner);
      this.shellLoader29.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch (localFieldId) {
      case 0:
         changed = this.onContestEntrySizeIconChanged(fieldId);
         break;
      case 1:
         changed = this.onTvEndTextValueChanged(fieldId);
         break;
      case 2:
         changed = this.onDynamicDataLoadingChanged(fieldId);
         break;
      case 3:
         changed = this.onPrizePoolShellLoadingVisibilityChanged(fieldId);
         break;
      case 4:
         changed = this.onWinningLayoutVisibilityChanged(fieldId);
         break;
      case 5:
         changed = this.onCountDownTimerVisibilityChanged(fieldId);
         break;
      case 6:
         changed = this.onUnusedFieldSixChanged(fieldId);
         break;
      case 7:
         changed = this.onJoinedLayoutVisibilityChanged(fieldId);
         break;
      case 8:
         changed = this.onPrizePoolTextVisibilityChanged(fieldId);
         break;
      case 9:
         changed = this.onJoinButtonVisibilityChanged(fieldId);
         break;
      case 10:
         changed = this.onContestEntryTextChanged(fieldId);
         break;
      case 11:
         changed = this.onJoinButtonBackgroundResourceChanged(fieldId);
         break;
      case 12:
         changed = this.onNotJoinedLayoutVisibilityChanged(fieldId);
         break;
      case 13:
         changed = this.onTourNameChanged(fieldId);
         break;
      case 14:
         changed = this.onUnusedFieldFourteenChanged(fieldId);
         break;
      case 15:
         changed = this.onRoundLockTimerDateChanged(fieldId);
         break;
      case 16:
         changed = this.onJoinButtonTextColorChanged(fieldId);
         break;
      case 17:
         changed = this.onWinningRankChanged(fieldId);
         break;
      case 18:
         changed = this.onTvLabelCentreChanged(fieldId);
         break;
      case 19:
         changed = this.onUnusedFieldNineteenChanged(fieldId);
         break;
      case 20:
         changed = this.onMatchStatusColorChanged(fieldId);
         break;
      case 21:
         changed = this.onShowHighestRankLabelChanged(fieldId);
         break;
      case 22:
         changed = this.onDataLoadedChanged(fieldId);
         break;
      case 23:
         changed = this.onWinningAmountTextChanged(fieldId);
         break;
      case 24:
         changed = this.onJoinButtonTextChanged(fieldId);
         break;
      case 25:
         changed = this.onMatchStatusTextChanged(fieldId);
         break;
      case 26:
         changed = this.onTvLabelEndChanged(fieldId);
         break;
      case 27:
         changed = this.onPrizePoolTextChanged(fieldId);
         break;
      case 28:
         changed = this.onHasUserWonChanged(fieldId);
         break;
      case 29:
         changed = this.onTvCentreTextValueChanged(fieldId);
      }

      return changed;
   }

   /**
    * Handles local id 0 by setting bit 1, which drives the card background image. An
    * ObservableField reports a change to its whole value with field id 0. Any other field id is
    * ignored and returns false, so no rebind follows. Every handler below follows the same
    * pattern.
    */
   private boolean onContestEntrySizeIconChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 1 by setting bit 2, which drives the text of tvEndValue.
    */
   private boolean onTvEndTextValueChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 2 by setting bit 4. This bit is part of the loading mask 0xc0400004 that
    * decides the loaders in slots 27 and 29.
    */
   private boolean onDynamicDataLoadingChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 3 by setting bit 8, which drives only the loader in slot 28.
    */
   private boolean onPrizePoolShellLoadingVisibilityChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 4 by setting bit 16, which drives the visibility of layoutWinning.
    */
   private boolean onWinningLayoutVisibilityChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 5 by setting bit 32. That bit drives both the timer's visibility and the
    * match status shown in its place.
    */
   private boolean onCountDownTimerVisibilityChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }
         return true;
      }
      return false;
   }

   private boolean onUnusedFieldSixChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 64L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 7 by setting bit 128, which drives the visibility of layoutJoined.
    */
   private boolean onJoinedLayoutVisibilityChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 128L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 8 by setting bit 256, which drives the visibility of the prize pool label
    * and value together.
    */
   private boolean onPrizePoolTextVisibilityChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 256L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 9 by setting bit 512, which drives the visibility of the join button and the
    * top layout.
    */
   private boolean onJoinButtonVisibilityChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 512L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 10 by setting bit 1024, which drives the contest entry text.
    */
   private boolean onContestEntryTextChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1024L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 11 by setting bit 2048, which drives the join button background.
    */
   private boolean onJoinButtonBackgroundResourceChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2048L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 12 by setting bit 4096, which drives the visibility of layoutNotJoined.
    */
   private boolean onNotJoinedLayoutVisibilityChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4096L;
         }
         return true;
      }
      return false;
   }

   private boolean onTourNameChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8192L;
         }
         return true;
      }
      return false;
   }

   private boolean onUnusedFieldFourteenChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16384L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 15 by setting bit 32768, which drives the timer's end time.
    */
   private boolean onRoundLockTimerDateChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32768L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 16 by setting bit 65536, which drives the join button text color.
    */
   private boolean onJoinButtonTextColorChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 65536L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 17 by setting bit 131072, which drives the winning rank text.
    */
   private boolean onWinningRankChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 131072L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 18 by setting bit 262144, which drives tvLabelCentreView.
    */
   private boolean onTvLabelCentreChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 262144L;
         }
         return true;
      }
      return false;
   }

   private boolean onUnusedFieldNineteenChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 524288L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 20 by setting bit 1048576, which drives the match status text color.
    */
   private boolean onMatchStatusColorChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1048576L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 21 by setting bit 2097152, which drives the visibility of layoutHighestRank.
    */
   private boolean onShowHighestRankLabelChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2097152L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 22 by setting bit 4194304, which is also in the loading mask. The field
    * itself is registered only on passes where dynamic data was read as not loading.
    */
   private boolean onDataLoadedChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4194304L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 23 by setting bit 8388608, which drives the winning amount text.
    */
   private boolean onWinningAmountTextChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8388608L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 24 by setting bit 16777216, which drives the join button text.
    */
   private boolean onJoinButtonTextChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16777216L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 25 by setting bit 33554432, which drives the match status text.
    */
   private boolean onMatchStatusTextChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 33554432L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 26 by setting bit 67108864, which drives tvLabelEndView.
    */
   private boolean onTvLabelEndChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 67108864L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 27 by setting bit 134217728, which drives the prize pool value text.
    */
   private boolean onPrizePoolTextChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 134217728L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 28 by setting bit 268435456, which drives the visibility of ivJoinDivider.
    */
   private boolean onHasUserWonChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 268435456L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handles local id 29 by setting bit 536870912, which drives the text of tvCentreText.
    */
   private boolean onTvCentreTextValueChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 536870912L;
         }
         return true;
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Read once, outside the lock. A model set during the pass raises bit 30, and the next pass
      // picks it up.
      DynamicChatContestCardVM vm = this.viewModel;
      CountdownListener countDowntimerListener;
      Boolean hasUserWonValue;
      String team2Name;
      IMessageViewTouchListener viewLongPressListener;
      String prizePoolLabel;
      String slugName;
      int contestEntrySizeIconValue;
      Function0<Unit> onDynamicJoinButtonClicked;
      String team1Name;
      String contestName;
      boolean countDownTimerHidden;
      String labelCentreText;
      int joinButtonTextColorValue;
      CharSequence joinButtonTextValue;
      boolean dynamicDataLoadingValue;
      int joinButtonBackgroundResourceValue;
      Boolean showHighestRankLabelValue;
      String team1Flag;
      String team2Flag;
      String contestEntryTextValue;
      String endTextValue;
      Date roundLockTimerDateValue;
      Boolean countDownTimerVisible;
      String centreTextValue;
      Boolean prizePoolShellLoading;
      Boolean notJoinedLayoutVisible;
      String labelEndText;
      String matchStatusTextValue;
      int matchStatusColorValue;
      String prizePoolTextValue;
      String tourNameValue;
      CharSequence winningRankValue;
      CharSequence winningAmountTextValue;
      Boolean winningLayoutVisible;
      Boolean joinedLayoutVisible;
      Boolean prizePoolTextVisible;
      Boolean joinButtonVisible;
      // The mask covers bits 0 to 31 except 6, 14 and 19. If none of the covered bits is set,
      // every value takes its default in the else branch at the end.
      if ((0xfff7bfbfL & dirtyFlags) != 0L) {
         // These getters return plain values, not observables, so they are read only on a new
         // model or a full invalidation. Changing, say, a team name inside the same model shows
         // nothing until setViewModel or invalidateAll runs.
         if ((dirtyFlags & 0xc0000000L) != 0L && vm != null) {
            team1Flag = vm.getTeam1Flag();
            contestName = vm.getContestName();
            team2Flag = vm.getTeam2Flag();
            slugName = vm.getSlugName();
            team1Name = vm.getTeam1Name();
            prizePoolLabel = vm.getPrizePoolLabel();
            viewLongPressListener = vm.getViewLongPressListener();
            countDowntimerListener = vm.getCountDowntimerListener();
            onDynamicJoinButtonClicked = vm.getOnDynamicJoinButtonClicked();
            team2Name = vm.getTeam2Name();
         } else {
            team1Flag = null;
            contestName = null;
            team2Flag = null;
            slugName = null;
            team1Name = null;
            prizePoolLabel = null;
            viewLongPressListener = null;
            countDowntimerListener = null;
            onDynamicJoinButtonClicked = null;
            team2Name = null;
         }
         if ((dirtyFlags & 0xc0000001L) != 0L) {
            ObservableField contestEntrySizeIcon;
            if (vm != null) {
               contestEntrySizeIcon = vm.getContestEntrySizeIcon();
            } else {
               contestEntrySizeIcon = null;
            }
            // Subscribes local id 0 to the current field, replacing any earlier subscription; a
            // null field leaves the id with nothing registered. Each observable below repeats this
            // pattern under its own id.
            updateRegistration(0, contestEntrySizeIcon);
            // safeUnbox turns a null Integer into 0, so a missing model or an empty field gives
            // resource 0.
            contestEntrySizeIconValue = ViewDataBinding.safeUnbox(contestEntrySizeIcon != null
                  ? (Integer) contestEntrySizeIcon.get() : null);
         } else {
            contestEntrySizeIconValue = 0;
         }
         if ((dirtyFlags & 0xc0000002L) != 0L) {
            ObservableField tvEndTextValue;
            if (vm != null) {
               tvEndTextValue = vm.getTvEndTextValue();
            } else {
               tvEndTextValue = null;
            }
            updateRegistration(1, tvEndTextValue);
            if (tvEndTextValue != null) {
               endTextValue = (String) tvEndTextValue.get();
            } else {
               endTextValue = null;
            }
         } else {
            endTextValue = null;
         }
         // The mask covers bits 2, 22, 30 and 31: a change in either loading field, a new model or
         // a full invalidation.
         long loadingDirty = dirtyFlags & 0xc0400004L;
         if (loadingDirty != 0L) {
            ObservableField dynamicDataLoading;
            if (vm != null) {
               dynamicDataLoading = vm.getDynamicDataLoading();
            } else {
               dynamicDataLoading = null;
            }
            updateRegistration(2, dynamicDataLoading);
            dynamicDataLoadingValue = ViewDataBinding.safeUnbox(dynamicDataLoading != null
                  ? (Boolean) dynamicDataLoading.get() : null);
            // Bit 33 (0x200000000) records that dynamic data is loading, and bit 32 (0x100000000)
            // that it is not. Bit 32 is the only case in which the data-loaded field is read
            // below. Both bits exist only in this local copy and lie outside every mask used for
            // views.
            if (loadingDirty != 0L) {
               if (dynamicDataLoadingValue) {
                  dirtyFlags |= 0x200000000L;
               } else {
                  dirtyFlags |= 0x100000000L;
               }
            }
         } else {
            dynamicDataLoadingValue = false;
         }
         if ((dirtyFlags & 0xc0000008L) != 0L) {
            ObservableField prizePoolShellLoadingVisibility;
            if (vm != null) {
               prizePoolShellLoadingVisibility = vm.getPrizePoolShellLoadingVisibility();
            } else {
               prizePoolShellLoadingVisibility = null;
            }
            updateRegistration(3, prizePoolShellLoadingVisibility);
            if (prizePoolShellLoadingVisibility != null) {
               prizePoolShellLoading = (Boolean) prizePoolShellLoadingVisibility.get();
            } else {
               prizePoolShellLoading = null;
            }
         } else {
            prizePoolShellLoading = null;
         }
         if ((dirtyFlags & 0xc0000010L) != 0L) {
            ObservableField winningLayoutVisibility;
            if (vm != null) {
               winningLayoutVisibility = vm.getWinningLayoutVisibility();
            } else {
               winningLayoutVisibility = null;
            }
            updateRegistration(4, winningLayoutVisibility);
            if (winningLayoutVisibility != null) {
               winningLayoutVisible = (Boolean) winningLayoutVisibility.get();
            } else {
               winningLayoutVisible = null;
            }
         } else {
            winningLayoutVisible = null;
         }
         if ((dirtyFlags & 0xc0000020L) != 0L) {
            ObservableField countDownTimerVisibility;
            if (vm != null) {
               countDownTimerVisibility = vm.getCountDownTimerVisibility();
            } else {
               countDownTimerVisibility = null;
            }
            updateRegistration(5, countDownTimerVisibility);
            if (countDownTimerVisibility != null) {
               countDownTimerVisible = (Boolean) countDownTimerVisibility.get();
            } else {
               countDownTimerVisible = null;
            }
            // A null visibility unboxes to false, so the hidden flag becomes true. The match
            // status view is later given this opposite of the timer's flag.
            countDownTimerHidden = !ViewDataBinding.safeUnbox(countDownTimerVisible);
         } else {
            countDownTimerVisible = null;
            countDownTimerHidden = false;
         }
         if ((dirtyFlags & 0xc0000080L) != 0L) {
            ObservableField joinedLayoutVisibility;
            if (vm != null) {
               joinedLayoutVisibility = vm.getJoinedLayoutVisibility();
            } else {
               joinedLayoutVisibility = null;
            }
            updateRegistration(7, joinedLayoutVisibility);
            if (joinedLayoutVisibility != null) {
               joinedLayoutVisible = (Boolean) joinedLayoutVisibility.get();
            } else {
               joinedLayoutVisible = null;
            }
         } else {
            joinedLayoutVisible = null;
         }
         if ((dirtyFlags & 0xc0000100L) != 0L) {
            ObservableField prizePoolTextVisibility;
            if (vm != null) {
               prizePoolTextVisibility = vm.getPrizePoolTextVisibility();
            } else {
               prizePoolTextVisibility = null;
            }
            updateRegistration(8, prizePoolTextVisibility);
            if (prizePoolTextVisibility != null) {
               prizePoolTextVisible = (Boolean) prizePoolTextVisibility.get();
            } else {
               prizePoolTextVisible = null;
            }
         } else {
            prizePoolTextVisible = null;
         }
         if ((dirtyFlags & 0xc0000200L) != 0L) {
            ObservableField joinButtonVisibility;
            if (vm != null) {
               joinButtonVisibility = vm.getJoinButtonVisibility();
            } else {
               joinButtonVisibility = null;
            }
            updateRegistration(9, joinButtonVisibility);
            if (joinButtonVisibility != null) {
               joinButtonVisible = (Boolean) joinButtonVisibility.get();
            } else {
               joinButtonVisible = null;
            }
         } else {
            joinButtonVisible = null;
         }
         if ((dirtyFlags & 0xc0000400L) != 0L) {
            ObservableField contestEntryText;
            if (vm != null) {
               contestEntryText = vm.getContestEntryText();
            } else {
               contestEntryText = null;
            }
            updateRegistration(10, contestEntryText);
            if (contestEntryText != null) {
               contestEntryTextValue = (String) contestEntryText.get();
            } else {
               contestEntryTextValue = null;
            }
         } else {
            contestEntryTextValue = null;
         }
         if ((dirtyFlags & 0xc0000800L) != 0L) {
            ObservableField joinButtonBackgroundResource;
            if (vm != null) {
               joinButtonBackgroundResource = vm.getJoinButtonBackgroundResource();
            } else {
               joinButtonBackgroundResource = null;
            }
            updateRegistration(11, joinButtonBackgroundResource);
            // A null value unboxes to 0 and reaches setBackgroundResource as 0.
            joinButtonBackgroundResourceValue = ViewDataBinding.safeUnbox(joinButtonBackgroundResource != null
                  ? (Integer) joinButtonBackgroundResource.get() : null);
         } else {
            joinButtonBackgroundResourceValue = 0;
         }
         if ((dirtyFlags & 0xc0001000L) != 0L) {
            ObservableField notJoinedLayoutVisibility;
            if (vm != null) {
               notJoinedLayoutVisibility = vm.getNotJoinedLayoutVisibility();
            } else {
               notJoinedLayoutVisibility = null;
            }
            updateRegistration(12, notJoinedLayoutVisibility);
            if (notJoinedLayoutVisibility != null) {
               notJoinedLayoutVisible = (Boolean) notJoinedLayoutVisibility.get();
            } else {
               notJoinedLayoutVisible = null;
            }
         } else {
            notJoinedLayoutVisible = null;
         }
         if ((dirtyFlags & 0xc0002000L) != 0L) {
            ObservableField tourName;
            if (vm != null) {
               tourName = vm.getTourName();
            } else {
               tourName = null;
            }
            updateRegistration(13, tourName);
            if (tourName != null) {
               tourNameValue = (String) tourName.get();
            } else {
               tourNameValue = null;
            }
         } else {
            tourNameValue = null;
         }
         if ((dirtyFlags & 0xc0008000L) != 0L) {
            ObservableField roundLockTimerDate;
            if (vm != null) {
               roundLockTimerDate = vm.getRoundLockTimerDate();
            } else {
               roundLockTimerDate = null;
            }
            updateRegistration(15, roundLockTimerDate);
            if (roundLockTimerDate != null) {
               roundLockTimerDateValue = (Date) roundLockTimerDate.get();
            } else {
               roundLockTimerDateValue = null;
            }
         } else {
            roundLockTimerDateValue = null;
         }
         if ((dirtyFlags & 0xc0010000L) != 0L) {
            ObservableField joinButtonTextColor;
            if (vm != null) {
               joinButtonTextColor = vm.getJoinButtonTextColor();
            } else {
               joinButtonTextColor = null;
            }
            updateRegistration(16, joinButtonTextColor);
            // A null value becomes 0, and setTextColor(0) gives a fully transparent color.
            joinButtonTextColorValue = ViewDataBinding.safeUnbox(joinButtonTextColor != null
                  ? (Integer) joinButtonTextColor.get() : null);
         } else {
            joinButtonTextColorValue = 0;
         }
         if ((dirtyFlags & 0xc0020000L) != 0L) {
            ObservableField winningRank;
            if (vm != null) {
               winningRank = vm.getWinningRank();
            } else {
               winningRank = null;
            }
            updateRegistration(17, winningRank);
            if (winningRank != null) {
               winningRankValue = (CharSequence) winningRank.get();
            } else {
               winningRankValue = null;
            }
         } else {
            winningRankValue = null;
         }
         if ((dirtyFlags & 0xc0040000L) != 0L) {
            ObservableField tvLabelCentre;
            if (vm != null) {
               tvLabelCentre = vm.getTvLabelCentre();
            } else {
               tvLabelCentre = null;
            }
            updateRegistration(18, tvLabelCentre);
            if (tvLabelCentre != null) {
               labelCentreText = (String) tvLabelCentre.get();
            } else {
               labelCentreText = null;
            }
         } else {
            labelCentreText = null;
         }
         if ((dirtyFlags & 0xc0100000L) != 0L) {
            ObservableField matchStatusColor;
            if (vm != null) {
               matchStatusColor = vm.getMatchStatusColor();
            } else {
               matchStatusColor = null;
            }
            updateRegistration(20, matchStatusColor);
            matchStatusColorValue = ViewDataBinding.safeUnbox(matchStatusColor != null
                  ? (Integer) matchStatusColor.get() : null);
         } else {
            matchStatusColorValue = 0;
         }
         if ((dirtyFlags & 0xc0200000L) != 0L) {
            ObservableField showHighestRankLabel;
            if (vm != null) {
               showHighestRankLabel = vm.getShowHighestRankLabel();
            } else {
               showHighestRankLabel = null;
            }
            updateRegistration(21, showHighestRankLabel);
            if (showHighestRankLabel != null) {
               showHighestRankLabelValue = (Boolean) showHighestRankLabel.get();
            } else {
               showHighestRankLabelValue = null;
            }
         } else {
            showHighestRankLabelValue = null;
         }
         if ((dirtyFlags & 0xc0800000L) != 0L) {
            ObservableField winningAmountText;
            if (vm != null) {
               winningAmountText = vm.getWinningAmountText();
            } else {
               winningAmountText = null;
            }
            updateRegistration(23, winningAmountText);
            if (winningAmountText != null) {
               winningAmountTextValue = (CharSequence) winningAmountText.get();
            } else {
               winningAmountTextValue = null;
            }
         } else {
            winningAmountTextValue = null;
         }
         if ((dirtyFlags & 0xc1000000L) != 0L) {
            ObservableField joinButtonText;
            if (vm != null) {
               joinButtonText = vm.getJoinButtonText();
            } else {
               joinButtonText = null;
            }
            updateRegistration(24, joinButtonText);
            if (joinButtonText != null) {
               joinButtonTextValue = (CharSequence) joinButtonText.get();
            } else {
               joinButtonTextValue = null;
            }
         } else {
            joinButtonTextValue = null;
         }
         if ((dirtyFlags & 0xc2000000L) != 0L) {
            ObservableField matchStatusText;
            if (vm != null) {
               matchStatusText = vm.getMatchStatusText();
            } else {
               matchStatusText = null;
            }
            updateRegistration(25, matchStatusText);
            if (matchStatusText != null) {
               matchStatusTextValue = (String) matchStatusText.get();
            } else {
               matchStatusTextValue = null;
            }
         } else {
            matchStatusTextValue = null;
         }
         if ((dirtyFlags & 0xc4000000L) != 0L) {
            ObservableField tvLabelEnd;
            if (vm != null) {
               tvLabelEnd = vm.getTvLabelEnd();
            } else {
               tvLabelEnd = null;
            }
            updateRegistration(26, tvLabelEnd);
            if (tvLabelEnd != null) {
               labelEndText = (String) tvLabelEnd.get();
            } else {
               labelEndText = null;
            }
         } else {
            labelEndText = null;
         }
         if ((dirtyFlags & 0xc8000000L) != 0L) {
            ObservableField prizePoolText;
            if (vm != null) {
               prizePoolText = vm.getPrizePoolText();
            } else {
               prizePoolText = null;
            }
            updateRegistration(27, prizePoolText);
            if (prizePoolText != null) {
               prizePoolTextValue = (String) prizePoolText.get();
            } else {
               prizePoolTextValue = null;
            }
         } else {
            prizePoolTextValue = null;
         }
         if ((dirtyFlags & 0xd0000000L) != 0L) {
            ObservableField hasUserWon;
            if (vm != null) {
               hasUserWon = vm.getHasUserWon();
            } else {
               hasUserWon = null;
            }
            updateRegistration(28, hasUserWon);
            if (hasUserWon != null) {
               hasUserWonValue = (Boolean) hasUserWon.get();
            } else {
               hasUserWonValue = null;
            }
         } else {
            hasUserWonValue = null;
         }
         if ((dirtyFlags & 0xe0000000L) != 0L) {
            ObservableField tvCentreTextValue;
            if (vm != null) {
               tvCentreTextValue = vm.getTvCentreTextValue();
            } else {
               tvCentreTextValue = null;
            }
            updateRegistration(29, tvCentreTextValue);
            if (tvCentreTextValue != null) {
               centreTextValue = (String) tvCentreTextValue.get();
            } else {
               centreTextValue = null;
            }
         } else {
            centreTextValue = null;
         }
      } else {
         countDowntimerListener = null;
         hasUserWonValue = null;
         joinButtonVisible = null;
         team2Name = null;
         viewLongPressListener = null;
         prizePoolLabel = null;
         slugName = null;
         contestEntrySizeIconValue = 0;
         onDynamicJoinButtonClicked = null;
         team1Name = null;
         joinedLayoutVisible = null;
         contestName = null;
         countDownTimerHidden = false;
         labelCentreText = null;
         joinButtonTextColorValue = 0;
         joinButtonTextValue = null;
         dynamicDataLoadingValue = false;
         joinButtonBackgroundResourceValue = 0;
         showHighestRankLabelValue = null;
         team1Flag = null;
         team2Flag = null;
         contestEntryTextValue = null;
         endTextValue = null;
         roundLockTimerDateValue = null;
         countDownTimerVisible = null;
         centreTextValue = null;
         prizePoolShellLoading = null;
         notJoinedLayoutVisible = null;
         labelEndText = null;
         matchStatusTextValue = null;
         matchStatusColorValue = 0;
         prizePoolTextVisible = null;
         prizePoolTextValue = null;
         tourNameValue = null;
         winningRankValue = null;
         winningAmountTextValue = null;
         winningLayoutVisible = null;
      }
      // Shell loaders show while dynamic data is loading or while the loaded state is unset
      boolean showShellLoader;
      // Bit 32 is set only when the loading mask matched and dynamic data was read as not loading.
      // Only then is the data-loaded field read and re-registered; otherwise its earlier
      // registration is left as it was.
      if ((dirtyFlags & 0x100000000L) != 0L) {
         ObservableField dataLoaded;
         if (vm != null) {
            dataLoaded = vm.isDataLoaded();
         } else {
            dataLoaded = null;
         }
         updateRegistration(22, dataLoaded);
         // Only a null value turns the loaders on; a stored true or false both turn them off. For
         // example, with loading false and the data-loaded field still null, the result is true.
         if ((dataLoaded != null ? (Boolean) dataLoaded.get() : null) == null) {
            showShellLoader = true;
         } else {
            showShellLoader = false;
         }
      } else {
         showShellLoader = false;
      }
      // Uses the same mask as before. The added bits 32 and 33 lie outside it, so the result
      // equals the earlier value.
      long loadingDirty = dirtyFlags & 0xc0400004L;
      // A loading value of true forces the loaders on, whatever the data-loaded state. Without a
      // mask match the result is false, but setLoading below needs the same mask, so that value is
      // never applied.
      if (loadingDirty != 0L) {
         if (dynamicDataLoadingValue) {
            showShellLoader = true;
         }
      } else {
         showShellLoader = false;
      }
      if ((dirtyFlags & 0xc0000001L) != 0L) {
         // Receives 0 when the model or its field is null.
         ImageBindingAdapters.setImageResource(this.ivCardBackground, contestEntrySizeIconValue);
      }
      // Only bits 30 and 31 lead here, because these views take plain model values.
      if ((dirtyFlags & 0xc0000000L) != 0L) {
         // The same default flag drawable is passed for both drawable arguments, and it is fetched
         // from resources again on every such pass. The second flag follows the same pattern.
         ImageBindingAdapters.loadImage(this.ivTeam1Flag, team1Flag,
               AppCompatResources.getDrawable(this.ivTeam1Flag.getContext(), R.drawable.new_flag_default),
               AppCompatResources.getDrawable(this.ivTeam1Flag.getContext(), R.drawable.new_flag_default),
               false, null, null, null);
         ImageBindingAdapters.loadImage(this.ivTeam2Flag, team2Flag,
               AppCompatResources.getDrawable(this.ivTeam2Flag.getContext(), R.drawable.new_flag_default),
               AppCompatResources.getDrawable(this.ivTeam2Flag.getContext(), R.drawable.new_flag_default),
               false, null, null, null);
         // Long-press handling is attached to the whole card root, not to a single child view.
         ChatMessageBindingAdapters.setLongPressListener(this.layoutRoot, viewLongPressListener);
         TextViewBindingAdapter.setText(this.tvTeam1Name, team1Name);
         TextViewBindingAdapter.setText(this.tvTeam2Name, team2Name);
         TextViewBindingAdapter.setText(this.tvContestName, contestName);
         // On a full rebind, this listener is attached before setEndTime below runs.
         this.roundLockTimer.setOnCountDownTimerListener(countDowntimerListener);
         // The join button gets the model's click callback here. Its text, color, background and
         // visibility come from separate observables further down.
         BindingUtils.setOnClick(this.joinButton, onDynamicJoinButtonClicked);
         TextViewBindingAdapter.setText(this.tvPrizePoolLabel, prizePoolLabel);
         TextViewBindingAdapter.setText(this.tvSlug, slugName);
      }
      if ((dirtyFlags & 0xd0000000L) != 0L) {
         // The divider follows whether the user has won, not the joined-layout field.
         VisibilityBindingAdapters.setVisible(this.ivJoinDivider, hasUserWonValue);
      }
      // The loaders in slots 29 and 27 share one computed flag. Slot 28 is driven separately from
      // its own field below.
      if (loadingDirty != 0L) {
         this.shellLoader29.setLoading(showShellLoader);
         this.shellLoader27.setLoading(showShellLoader);
      }
      if ((dirtyFlags & 0xc0000200L) != 0L) {
         // The top layout and the join button always change visibility together, from one field.
         VisibilityBindingAdapters.setVisible(this.layoutTop, joinButtonVisible);
         VisibilityBindingAdapters.setVisible(this.joinButton, joinButtonVisible);
      }
      if ((dirtyFlags & 0xc0000080L) != 0L) {
         VisibilityBindingAdapters.setVisible(this.layoutJoined, joinedLayoutVisible);
      }
      if ((dirtyFlags & 0xc0001000L) != 0L) {
         VisibilityBindingAdapters.setVisible(this.layoutNotJoined, notJoinedLayoutVisible);
      }
      if ((dirtyFlags & 0xc0000008L) != 0L) {
         // Passes the Boolean as read to the loader, including null when the model or field is
         // missing.
         this.shellLoader28.setLoading(prizePoolShellLoading);
      }
      if ((dirtyFlags & 0xe0000000L) != 0L) {
         TextViewBindingAdapter.setText(this.tvCentreText, centreTextValue);
      }
      if ((dirtyFlags & 0xc0000020L) != 0L) {
         // The timer and the match status are driven from one field: the timer gets the value and
         // the status gets its negation. So when the field holds true or false, exactly one of the
         // two is shown.
         VisibilityBindingAdapters.setVisible(this.roundLockTimer, countDownTimerVisible);
         VisibilityBindingAdapters.setVisible(this.tvMatchStatus, Boolean.valueOf(countDownTimerHidden));
      }
      if ((0xc0008000L & dirtyFlags) != 0L) {
         // A null date is passed on as is whenever the model or its field is null.
         this.roundLockTimer.setEndTime(roundLockTimerDateValue);
      }
      if ((dirtyFlags & 0xc0000002L) != 0L) {
         TextViewBindingAdapter.setText(this.tvEndValue, endTextValue);
      }
      if ((0xc0000400L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvContestEntry, contestEntryTextValue);
      }
      if ((0xc0200000L & dirtyFlags) != 0L) {
         VisibilityBindingAdapters.setVisible(this.layoutHighestRank, showHighestRankLabelValue);
      }
      if ((0xc0000800L & dirtyFlags) != 0L) {
         // A value of 0, from a null model or field, removes the button background.
         this.joinButton.setBackgroundResource(joinButtonBackgroundResourceValue);
      }
      if ((0xc1000000L & dirtyFlags) != 0L) {
         // The join button's text and color come from separate bits, so either one can update
         // alone.
         TextViewBindingAdapter.setText(this.joinButton, joinButtonTextValue);
      }
      if ((0xc0010000L & dirtyFlags) != 0L) {
         this.joinButton.setTextColor(joinButtonTextColorValue);
      }
      if ((0xc0040000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvLabelCentreView, labelCentreText);
      }
      if ((0xc4000000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvLabelEndView, labelEndText);
      }
      if ((0xc2000000L & dirtyFlags) != 0L) {
         // The text and color of tvMatchStatus update separately, from local ids 25 and 20.
         TextViewBindingAdapter.setText(this.tvMatchStatus, matchStatusTextValue);
      }
      if ((0xc0100000L & dirtyFlags) != 0L) {
         this.tvMatchStatus.setTextColor(matchStatusColorValue);
      }
      if ((0xc0000100L & dirtyFlags) != 0L) {
         // The label and the value share one visibility field. Their texts come from the plain
         // getter and from local id 27.
         VisibilityBindingAdapters.setVisible(this.tvPrizePoolLabel, prizePoolTextVisible);
         VisibilityBindingAdapters.setVisible(this.tvPrizePool, prizePoolTextVisible);
      }
      if ((0xc8000000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvPrizePool, prizePoolTextValue);
      }
      if ((0xc0002000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvTourName, tourNameValue);
      }
      if ((0xc0020000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvWinningRank, winningRankValue);
      }
      if ((0xc0800000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvWinningAmount, winningAmountTextValue);
      }
      if ((dirtyFlags & 0xc0000010L) != 0L) {
         VisibilityBindingAdapters.setVisible(this.layoutWinning, winningLayoutVisible);
      }
      // Child passes run last, after setLoading has given them this pass's values. So the loaders
      // update within this same pass instead of waiting for a pass of their own.
      executeBindingsOn(this.shellLoader27);
      executeBindingsOn(this.shellLoader28);
      executeBindingsOn(this.shellLoader29);
   }
}
