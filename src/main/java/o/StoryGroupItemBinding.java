/*
 * View binding for a story group item layout, holding typed references to its header, center,
 * footer, cart, navigation, loading and report containers. inflate looks up each required child in
 * a fixed order and builds the binding only when every lookup succeeds. The root RelativeLayout is
 * stored twice, as rootView and rootLayout, and both getRoot and getRootLayout return it.
 */
package o;

import com.fentavio.storyly.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryGroupItemBinding implements ViewBinding {
   @NonNull
   public final FrameLayout cartViewHolder;
   @NonNull
   public final FrameLayout centerViewHolder;
   @NonNull
   public final FrameLayout footerViewHolder;
   /**
    * Holds the same object as rootLayout, because inflate passes the inflated root for both.
    */
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final FrameLayout loadingLayout;
   @NonNull
   public final FrameLayout momentsReportView;
   @NonNull
   public final ImageButton navigationLeftButton;
   @NonNull
   public final ImageButton navigationRightButton;
   @NonNull
   public final RelativeLayout navigationViewHolder;
   @NonNull
   public final FrameLayout storylyLayerView;
   @NonNull
   public final RelativeLayout rootLayout;
   @NonNull
   public final FrameLayout headerViewHolder;

   /**
    * Stores the views exactly as given, with no checks; the first argument backs both getRoot and
    * getRootLayout.
    */
   public StoryGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout cartViewHolder, @NonNull FrameLayout centerViewHolder, @NonNull FrameLayout footerViewHolder, @NonNull RelativeLayout rootLayout, @NonNull FrameLayout headerViewHolder, @NonNull FrameLayout loadingLayout, @NonNull FrameLayout momentsReportView, @NonNull ImageButton navigationLeftButton, @NonNull ImageButton navigationRightButton, @NonNull RelativeLayout navigationViewHolder, @NonNull FrameLayout storylyLayerView) {
      this.rootView = rootView;
      this.cartViewHolder = cartViewHolder;
      this.centerViewHolder = centerViewHolder;
      this.footerViewHolder = footerViewHolder;
      this.rootLayout = rootLayout;
      this.headerViewHolder = headerViewHolder;
      this.loadingLayout = loadingLayout;
      this.momentsReportView = momentsReportView;
      this.navigationLeftButton = navigationLeftButton;
      this.navigationRightButton = navigationRightButton;
      this.navigationViewHolder = navigationViewHolder;
      this.storylyLayerView = storylyLayerView;
   }

   @NonNull
   public RelativeLayout getRootLayout() {
      // Returns rootView, which inflate makes the same object as the rootLayout field.
      return this.rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static StoryGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with attachToParent false returns the inflated root unattached, leaving the
      // caller to add it to a container.
      View view = inflater.inflate(R.layout.st_story_group_view_item, null, false);
      // id always holds the last id looked up, so on failure it names the view that was not found.
      int id = R.id.st_cart_view_holder;
      // Each lookup sits inside the previous one's null check, so the order decides which missing
      // view is reported when several are absent.
      FrameLayout cartViewHolder = (FrameLayout)ViewBindings.findChildViewById(view, id);
      if (cartViewHolder != null) {
         id = R.id.st_center_view_holder;
         FrameLayout centerViewHolder = (FrameLayout)ViewBindings.findChildViewById(view, id);
         if (centerViewHolder != null) {
            id = R.id.st_default_loading_view;
            // The loading progress bar must exist, but it is not kept in the binding.
            ProgressBar defaultLoadingView = (ProgressBar)ViewBindings.findChildViewById(view, id);
            if (defaultLoadingView != null) {
               id = R.id.st_footer_view_holder;
               FrameLayout footerViewHolder = (FrameLayout)ViewBindings.findChildViewById(view, id);
               if (footerViewHolder != null) {
                  // The layout's root is cast directly, so a root that is not a RelativeLayout
                  // fails with ClassCastException.
                  RelativeLayout rootLayout = (RelativeLayout)view;
                  id = R.id.st_header_view_holder;
                  FrameLayout headerViewHolder = (FrameLayout)ViewBindings.findChildViewById(view, id);
                  if (headerViewHolder != null) {
                     id = R.id.st_loading_layout;
                     FrameLayout loadingLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                     if (loadingLayout != null) {
                        id = R.id.st_loading_layout_wrapper;
                        // Like the progress bar, this wrapper is checked for presence only and
                        // then discarded.
                        RelativeLayout loadingLayoutWrapper = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                        if (loadingLayoutWrapper != null) {
                           id = R.id.st_moments_report_view;
                           FrameLayout momentsReportView = (FrameLayout)ViewBindings.findChildViewById(view, id);
                           if (momentsReportView != null) {
                              id = R.id.st_navigation_left_button;
                              ImageButton navigationLeftButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                              if (navigationLeftButton != null) {
                                 id = R.id.st_navigation_right_button;
                                 ImageButton navigationRightButton = (ImageButton)ViewBindings.findChildViewById(view, id);
                                 if (navigationRightButton != null) {
                                    id = R.id.st_navigation_view_holder;
                                    RelativeLayout navigationViewHolder = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                    if (navigationViewHolder != null) {
                                       id = R.id.st_storyly_layer_view;
                                       FrameLayout storylyLayerView = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                       if (storylyLayerView != null) {
                                          // Reached only when all twelve child lookups have
                                          // succeeded.
                                          return new StoryGroupItemBinding(rootLayout, cartViewHolder, centerViewHolder, footerViewHolder, rootLayout, headerViewHolder, loadingLayout, momentsReportView, navigationLeftButton, navigationRightButton, navigationViewHolder, storylyLayerView);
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

      // Example: if the header holder is missing, id is R.id.st_header_view_holder at this point,
      // and its resource name is appended to the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
