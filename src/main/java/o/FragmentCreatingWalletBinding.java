/*
 * View binding for the creating-wallet layout. inflate loads R.layout.fragment_creating_wallet,
 * attaches it to the parent if asked, and passes the root to bind. bind looks up each required
 * child by id in a fixed order. Once every child is found, it keeps the loading group, the loading
 * image, the loading text and the wallet balance text in fields; the other children are only
 * checked for presence. getRoot returns the root ConstraintLayout held in rootView.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class FragmentCreatingWalletBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so the layout's top element must be a
     * ConstraintLayout, or a ClassCastException occurs.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.Group groupJitLoading;
    public final ImageView ivLoading;
    public final TextView tvLoading;
    public final TextView tvWalletBalance;

    /**
     * Private, so instances come only from bind, which passes only views it has found to be
     * non-null.
     */
    private FragmentCreatingWalletBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.Group groupJitLoading, ImageView ivLoading, TextView tvLoading, TextView tvWalletBalance) {
        this.rootView = rootView;
        this.groupJitLoading = groupJitLoading;
        this.ivLoading = ivLoading;
        this.tvLoading = tvLoading;
        this.tvWalletBalance = tvWalletBalance;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootLayout();
    }

    public static FragmentCreatingWalletBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false even when z is true, so the parent is used only to
        // create layout params; attaching happens explicitly below.
        View root = layoutInflater.inflate(R.layout.fragment_creating_wallet, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it.
        if (z) {
            viewGroup.addView(root);
        }
        // bind checks the children after any attachment, so a missing child throws while the root
        // stays added to viewGroup.
        return bind(root);
    }

    // Every required child must be present; viewId holds the last id looked up for the error message.
    public static FragmentCreatingWalletBinding bind(View view) {
        // Lookups run in this fixed order and stop at the first missing view, so only that id is
        // reported even if later views are also absent.
        int viewId = R.id.bottomMargin;
        View bottomMargin = view.findViewById(viewId);
        if (bottomMargin != null) {
            viewId = R.id.clWalletCard;
            // Each cast assumes the layout declares the matching widget type at that id; a
            // different type throws ClassCastException instead of the missing-view error.
            androidx.cardview.widget.CardView clWalletCard = (androidx.cardview.widget.CardView) view.findViewById(viewId);
            if (clWalletCard != null) {
                viewId = R.id.cllWalletCard;
                androidx.constraintlayout.widget.ConstraintLayout cllWalletCard = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(viewId);
                if (cllWalletCard != null) {
                    viewId = R.id.d11AmountLoader;
                    View d11AmountLoader = view.findViewById(viewId);
                    if (d11AmountLoader != null) {
                        viewId = R.id.dreamXAmountLoader;
                        View dreamXAmountLoader = view.findViewById(viewId);
                        if (dreamXAmountLoader != null) {
                            viewId = R.id.groupJitLoading;
                            androidx.constraintlayout.widget.Group group = (androidx.constraintlayout.widget.Group) view.findViewById(viewId);
                            if (group != null) {
                                viewId = R.id.guideline60;
                                Guideline guideline = (Guideline) view.findViewById(viewId);
                                if (guideline != null) {
                                    viewId = R.id.guidelineHalf;
                                    Guideline guidelineHalf = (Guideline) view.findViewById(viewId);
                                    if (guidelineHalf != null) {
                                        viewId = R.id.guidelineThreeForth;
                                        Guideline guidelineThreeForth = (Guideline) view.findViewById(viewId);
                                        if (guidelineThreeForth != null) {
                                            viewId = R.id.iv_loading;
                                            ImageView imageView = (ImageView) view.findViewById(viewId);
                                            if (imageView != null) {
                                                viewId = R.id.iv_success_logo;
                                                // Views such as bottomMargin, the wallet cards, the
                                                // amount loaders, the guidelines, this logo, the
                                                // barrier and the header are only null-checked and
                                                // are not kept in the binding.
                                                ImageView successLogo = (ImageView) view.findViewById(viewId);
                                                if (successLogo != null) {
                                                    viewId = R.id.loadingStateBarrier;
                                                    androidx.constraintlayout.widget.Barrier barrier = (androidx.constraintlayout.widget.Barrier) view.findViewById(viewId);
                                                    if (barrier != null) {
                                                        viewId = R.id.totalAmountLoader;
                                                        View totalAmountLoader = view.findViewById(viewId);
                                                        if (totalAmountLoader != null) {
                                                            viewId = R.id.tv_header;
                                                            TextView header = (TextView) view.findViewById(viewId);
                                                            if (header != null) {
                                                                viewId = R.id.tv_loading;
                                                                TextView loadingText = (TextView) view.findViewById(viewId);
                                                                if (loadingText != null) {
                                                                    viewId = R.id.tv_wallet_balance;
                                                                    TextView walletBalance = (TextView) view.findViewById(viewId);
                                                                    if (walletBalance != null) {
                                                                        // Only the root and four children reach the
                                                                        // constructor; all the other views checked above are
                                                                        // dropped once they are found.
                                                                        return new FragmentCreatingWalletBinding((androidx.constraintlayout.widget.ConstraintLayout) view, group, imageView, loadingText, walletBalance);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first null lookup; for example, if iv_success_logo is missing, viewId was
        // set to R.id.iv_success_logo just before its lookup, so that resource name appears in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
