/*
 * Binds the views of the wallet-creation success layout to typed fields, so callers need not look
 * them up by ID. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child ID in a fixed order and wraps the included download-app view in its own binding.
 * It builds the holder only after every lookup succeeds. The first missing ID stops the search and
 * is reported by resource name in a NullPointerException, and the final fields are set once in the
 * private constructor.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CreateWalletSuccessBinding implements ViewBinding {
  /**
   * The layout's own top view, returned by getRoot; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Child binding for the included download-app view, built from the view found under
   * btnDownloadApp rather than held as a plain view reference.
   */
  public final DownloadAppBinding downloadAppEvent;

  public final MaterialButton getAppButton;

  public final ConstraintLayout containerLayout;

  public final CardView walletCardView;

  public final Group jitBalanceGroup;

  public final ImageView crossIcon;

  public final RecyclerView benefitsRecycler;

  public final TextView balanceInfoTitle;

  public final TextView benefitsHeading;

  public final TextView bonusText;

  public final TextView downloadAppDescription;

  public final TextView totalBalance;

  public final TextView walletBalance;

  public final TextView winnings;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private CreateWalletSuccessBinding(ConstraintLayout rootView,
      DownloadAppBinding downloadAppEvent, MaterialButton getAppButton,
      ConstraintLayout containerLayout, CardView walletCardView,
      Group jitBalanceGroup, ImageView crossIcon,
      RecyclerView benefitsRecycler, TextView balanceInfoTitle,
      TextView benefitsHeading, TextView bonusText,
      TextView downloadAppDescription, TextView totalBalance,
      TextView walletBalance, TextView winnings) {
    this.rootView = rootView;
    this.downloadAppEvent = downloadAppEvent;
    this.getAppButton = getAppButton;
    this.containerLayout = containerLayout;
    this.walletCardView = walletCardView;
    this.jitBalanceGroup = jitBalanceGroup;
    this.crossIcon = crossIcon;
    this.benefitsRecycler = benefitsRecycler;
    this.balanceInfoTitle = balanceInfoTitle;
    this.benefitsHeading = benefitsHeading;
    this.bonusText = bonusText;
    this.downloadAppDescription = downloadAppDescription;
    this.totalBalance = totalBalance;
    this.walletBalance = walletBalance;
    this.winnings = winnings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
   * parent; the root is then added to parent by hand when asked. When attachToParent is true,
   * parent must be non-null or addView throws.
   */
  public static CreateWalletSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_wallet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding holding the required views found below rootView. It throws
   * NullPointerException naming the first missing ID, and ClassCastException if every view is
   * found but rootView is not a ConstraintLayout.
   */
  public static CreateWalletSuccessBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, so the code after the block can name it. Reaching the return inside the block
    // means every view was found.
    missingId: {
      // Every ID looked up in this block is required. Removing any of these views from the layout,
      // including one not exposed as a field, makes bind throw.
      id = R.id.balanceSummaryBarrier;
      Barrier balanceSummaryBarrier = rootView.findViewById(id);
      if (balanceSummaryBarrier == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = rootView.findViewById(id);
      if (bottomMargin == null) {
        break missingId;
      }

      // The download-app view is found as a plain View and then passed to DownloadAppBinding.bind,
      // and this happens before the remaining IDs here are checked.
      id = R.id.btnDownloadApp;
      View btnDownloadApp = rootView.findViewById(id);
      if (btnDownloadApp == null) {
        break missingId;
      }
      DownloadAppBinding downloadAppEvent = DownloadAppBinding.bind(btnDownloadApp);

      id = R.id.btnGetApp;
      MaterialButton getAppButton = rootView.findViewById(id);
      if (getAppButton == null) {
        break missingId;
      }

      id = R.id.clDownloadAppContainer;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cvDxWalletCardContainer;
      CardView walletCardView = rootView.findViewById(id);
      if (walletCardView == null) {
        break missingId;
      }

      id = R.id.groupJitBalance;
      Group jitBalanceGroup = rootView.findViewById(id);
      if (jitBalanceGroup == null) {
        break missingId;
      }

      id = R.id.guidelineGetButton;
      Guideline guidelineGetButton = rootView.findViewById(id);
      if (guidelineGetButton == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView crossIcon = rootView.findViewById(id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.ivDpLogoRed;
      ImageView ivDpLogoRed = rootView.findViewById(id);
      if (ivDpLogoRed == null) {
        break missingId;
      }

      id = R.id.iv_success_logo;
      ImageView ivSuccessLogo = rootView.findViewById(id);
      if (ivSuccessLogo == null) {
        break missingId;
      }

      id = R.id.label_get_app;
      TextView labelGetApp = rootView.findViewById(id);
      if (labelGetApp == null) {
        break missingId;
      }

      id = R.id.label_rupee_symbol;
      TextView labelRupeeSymbol = rootView.findViewById(id);
      if (labelRupeeSymbol == null) {
        break missingId;
      }

      id = R.id.llScrollContentParent;
      LinearLayout llScrollContentParent = rootView.findViewById(id);
      if (llScrollContentParent == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView benefitsRecycler = rootView.findViewById(id);
      if (benefitsRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBalanceInfoTitle;
      TextView balanceInfoTitle = rootView.findViewById(id);
      if (balanceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvBenefitsHeading;
      TextView benefitsHeading = rootView.findViewById(id);
      if (benefitsHeading == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView bonusText = rootView.findViewById(id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.tvBranding;
      TextView totallyFree = rootView.findViewById(id);
      if (totallyFree == null) {
        break missingId;
      }

      id = R.id.tvDownloadAppDescription;
      TextView downloadAppDescription = rootView.findViewById(id);
      if (downloadAppDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView totalBalance = rootView.findViewById(id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView walletBalance = rootView.findViewById(id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceTitle;
      TextView walletBalanceTitle = rootView.findViewById(id);
      if (walletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvWinnings;
      TextView winnings = rootView.findViewById(id);
      if (winnings == null) {
        break missingId;
      }

      id = R.id.tvWinningsTitle;
      TextView winningsTitle = rootView.findViewById(id);
      if (winningsTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top view is a ConstraintLayout; the other
      // arguments are the non-null views found above, in constructor order.
      return new CreateWalletSuccessBinding((ConstraintLayout) rootView, downloadAppEvent,
          getAppButton, containerLayout, walletCardView, jitBalanceGroup, crossIcon,
          benefitsRecycler, balanceInfoTitle, benefitsHeading, bonusText, downloadAppDescription,
          totalBalance, walletBalance, winnings);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message. For example, if only the tvWinnings view is absent,
    // id still holds R.id.tvWinnings here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
