/*
 * Resolves data-binding classes for this module's layouts. It maps each layout resource id to a
 * local number from 1 to 21, checks the root view's tag, and then constructs the matching binding
 * implementation. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a bindable-field index into its name. The two layout tables and the
 * switch in getDataBinder must stay in step: a layout missing from the first table gives null, and
 * a tag mismatch throws. collectDependencies names three further mappers that cover layouts
 * outside this module.
 */
package com.alneren.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.PaymentWebViewBindingImpl;
import o.DialogFcPassesBottomSheetBindingImpl;
import common.R;
import o.RowFcPassBindingImpl;
import o.RowFcPassesFooterBindingImpl;
import o.RowFcPassesHeaderBindingImpl;
import o.RowRecyclerLoadingBindingImpl;
import o.ViewFooterSectionBindingImpl;
import o.ViewHeaderSectionBindingImpl;
import o.ViewLinkSectionBindingImpl;
import o.ViewMultiPaymentProductBindingImpl;
import o.ViewPassBenefitBindingImpl;
import o.ViewPassBenefitsChildBindingImpl;
import o.ViewPassBenefitsFooterBindingImpl;
import o.ViewPassBenefitsHeaderBindingImpl;
import o.ViewPassBenefitsParentBindingImpl;
import o.ViewPaymentListingBindingImpl;
import o.ViewPaymentProductBindingImpl;
import o.ViewProductFeaturesBindingImpl;
import o.ViewPurchaseSectionBindingImpl;
import o.ViewSectionSeparatorBindingImpl;
import o.ViewSinglePaymentPassBindingImpl;

/**
 * Adding a layout means a new LayoutIds constant, an entry in LAYOUT_TO_LOCAL_ID, an entry in
 * LAYOUT_TAG_IDS and a case in the single-view getDataBinder, all using the same name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id, with the LayoutIds constant as the value that the switch
   * dispatches on.
   */
  private static final SparseIntArray LAYOUT_TO_LOCAL_ID;

  static {
    // 21 is only the initial capacity, matching the 21 layouts registered below; more entries
    // would grow the array rather than fail.
    LAYOUT_TO_LOCAL_ID = new SparseIntArray(21);
    LAYOUT_TO_LOCAL_ID.put(R.layout.activity_payment_webview, LayoutIds.Layout_activity_payment_webview);
    LAYOUT_TO_LOCAL_ID.put(R.layout.dialog_fc_passes_bottom_sheet, LayoutIds.Layout_dialog_fc_passes_bottom_sheet);
    LAYOUT_TO_LOCAL_ID.put(R.layout.row_fc_pass, LayoutIds.Layout_row_fc_pass);
    LAYOUT_TO_LOCAL_ID.put(R.layout.row_fc_passes_footer, LayoutIds.Layout_row_fc_passes_footer);
    LAYOUT_TO_LOCAL_ID.put(R.layout.row_fc_passes_header, LayoutIds.Layout_row_fc_passes_header);
    LAYOUT_TO_LOCAL_ID.put(R.layout.row_recycler_loading, LayoutIds.Layout_row_recycler_loading);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_footer_section, LayoutIds.Layout_view_footer_section);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_header_section, LayoutIds.Layout_view_header_section);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_link_section, LayoutIds.Layout_view_link_section);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_multi_payment_product, LayoutIds.Layout_view_multi_payment_product);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_pass_benefit, LayoutIds.Layout_view_pass_benefit);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_pass_benefits_child, LayoutIds.Layout_view_pass_benefits_child);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_pass_benefits_footer, LayoutIds.Layout_view_pass_benefits_footer);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_pass_benefits_header, LayoutIds.Layout_view_pass_benefits_header);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_pass_benefits_parent, LayoutIds.Layout_view_pass_benefits_parent);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_payment_listing, LayoutIds.Layout_view_payment_listing);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_payment_product, LayoutIds.Layout_view_payment_product);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_product_features, LayoutIds.Layout_view_product_features);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_purchase_section, LayoutIds.Layout_view_purchase_section);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_section_separator, LayoutIds.Layout_view_section_separator);
    LAYOUT_TO_LOCAL_ID.put(R.layout.view_single_payment_pass, LayoutIds.Layout_view_single_payment_pass);
  }

  /**
   * Builds the binding for a layout with one root view. For example, R.layout.row_fc_pass maps to
   * local id 3 and enters the Layout_row_fc_pass case. With the tag "layout/row_fc_pass_0" it
   * returns a new RowFcPassBindingImpl; with any other tag it throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table.
    int localizedLayoutId = LAYOUT_TO_LOCAL_ID.get(layoutId);
    // Layouts unknown to this module skip the tag check entirely and reach the final return null.
    if(localizedLayoutId > 0) {
      // A known layout needs a non-null tag on its root view; without one this throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against the exact "layout/<name>_0" string for its layout. equals is
      // called on the literal, so a tag that is not a String fails the match and reaches the throw
      // rather than causing a cast error.
      switch(localizedLayoutId) {
        case  LayoutIds.Layout_activity_payment_webview: {
          // The literal here must equal the key for the same layout in LAYOUT_TAG_IDS.
          if("layout/activity_payment_webview_0".equals(tag)) {
            return new PaymentWebViewBindingImpl(component, view);
          }
          // A tag belonging to a different layout is treated as an error, not as a null result.
          throw new IllegalArgumentException("The tag for activity_payment_webview is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_dialog_fc_passes_bottom_sheet: {
          if("layout/dialog_fc_passes_bottom_sheet_0".equals(tag)) {
            return new DialogFcPassesBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fc_passes_bottom_sheet is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_row_fc_pass: {
          if("layout/row_fc_pass_0".equals(tag)) {
            return new RowFcPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fc_pass is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_row_fc_passes_footer: {
          if("layout/row_fc_passes_footer_0".equals(tag)) {
            return new RowFcPassesFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fc_passes_footer is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_row_fc_passes_header: {
          if("layout/row_fc_passes_header_0".equals(tag)) {
            return new RowFcPassesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fc_passes_header is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_row_recycler_loading: {
          if("layout/row_recycler_loading_0".equals(tag)) {
            return new RowRecyclerLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_recycler_loading is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_footer_section: {
          if("layout/view_footer_section_0".equals(tag)) {
            return new ViewFooterSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_footer_section is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_header_section: {
          if("layout/view_header_section_0".equals(tag)) {
            return new ViewHeaderSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header_section is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_link_section: {
          if("layout/view_link_section_0".equals(tag)) {
            return new ViewLinkSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_link_section is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_multi_payment_product: {
          if("layout/view_multi_payment_product_0".equals(tag)) {
            return new ViewMultiPaymentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_multi_payment_product is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_pass_benefit: {
          if("layout/view_pass_benefit_0".equals(tag)) {
            return new ViewPassBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pass_benefit is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_pass_benefits_child: {
          if("layout/view_pass_benefits_child_0".equals(tag)) {
            return new ViewPassBenefitsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pass_benefits_child is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_pass_benefits_footer: {
          if("layout/view_pass_benefits_footer_0".equals(tag)) {
            return new ViewPassBenefitsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pass_benefits_footer is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_pass_benefits_header: {
          if("layout/view_pass_benefits_header_0".equals(tag)) {
            return new ViewPassBenefitsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pass_benefits_header is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_pass_benefits_parent: {
          if("layout/view_pass_benefits_parent_0".equals(tag)) {
            return new ViewPassBenefitsParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pass_benefits_parent is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_payment_listing: {
          if("layout/view_payment_listing_0".equals(tag)) {
            return new ViewPaymentListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_listing is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_payment_product: {
          if("layout/view_payment_product_0".equals(tag)) {
            return new ViewPaymentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_product is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_product_features: {
          if("layout/view_product_features_0".equals(tag)) {
            return new ViewProductFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_features is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_purchase_section: {
          if("layout/view_purchase_section_0".equals(tag)) {
            return new ViewPurchaseSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_purchase_section is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_section_separator: {
          if("layout/view_section_separator_0".equals(tag)) {
            return new ViewSectionSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_separator is invalid. Received: " + tag);
        }
        case  LayoutIds.Layout_view_single_payment_pass: {
          if("layout/view_single_payment_pass_0".equals(tag)) {
            return new ViewSinglePaymentPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_payment_pass is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from LAYOUT_TO_LOCAL_ID, or for a local id that has no case
    // in the switch.
    return null;
  }

  /**
   * Multi-root overload. It validates the array and the first view's tag, but no layout here has a
   * case for it, so it returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_TO_LOCAL_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a null tag still throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a layout tag back to its R.layout resource id, not to a LayoutIds number. A null or
   * unregistered tag gives 0; for example, "layout/view_pass_benefit_0" yields
   * R.layout.view_pass_benefit.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Checking for null before unboxing matters: unboxing a missing entry would throw
    // NullPointerException instead of returning 0.
    Integer tmpVal = LayoutIds.LAYOUT_TAG_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a bindable-field index, or null from SparseArray.get when the
   * index is outside 0 to 19.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIds.NAMES.get(id);
  }

  /**
   * Lists the mappers this one builds on: the androidx base adapters and two core modules. Each
   * call builds a fresh list with new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alneren.core.DataBinderMapperImpl());
    result.add(new com.alneren.core.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for bindable fields. Index 0 is "_all", and indices 1 to 19 follow the
   * names in alphabetical order.
   */
  static class BrIds {
    /**
     * 20 is the initial capacity, one slot for each index from 0 to 19.
     */
    static final SparseArray<String> NAMES = new SparseArray<>(20);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "description");
      NAMES.put(2, "expanded");
      NAMES.put(3, "handler");
      NAMES.put(4, "isLoading");
      NAMES.put(5, "isYearlyHeader");
      NAMES.put(6, "linkSectionModel");
      NAMES.put(7, "pass");
      NAMES.put(8, "passChildViewModel");
      NAMES.put(9, "passIcon");
      NAMES.put(10, "passParentViewModel");
      NAMES.put(11, "passTitle");
      NAMES.put(12, "passViewModel");
      NAMES.put(13, "position");
      NAMES.put(14, "productId");
      NAMES.put(15, "productViewModel");
      NAMES.put(16, "purchaseSectionViewModel");
      NAMES.put(17, "sectionSeparatorViewModel");
      NAMES.put(18, "separatorHeight");
      NAMES.put(19, "viewModel");
    }
  }

  /**
   * Local layout numbers run from 1 to 21 with no gaps. 0 stays unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as an unknown layout.
   */
  static class LayoutIds {
    /**
     * Each value must be unique and above 0, or two layouts would share a switch case or be taken
     * as unknown.
     */
    static final int Layout_activity_payment_webview = 1;

    static final int Layout_dialog_fc_passes_bottom_sheet = 2;

    static final int Layout_row_fc_pass = 3;

    static final int Layout_row_fc_passes_footer = 4;

    static final int Layout_row_fc_passes_header = 5;

    static final int Layout_row_recycler_loading = 6;

    static final int Layout_view_footer_section = 7;

    static final int Layout_view_header_section = 8;

    static final int Layout_view_link_section = 9;

    static final int Layout_view_multi_payment_product = 10;

    static final int Layout_view_pass_benefit = 11;

    static final int Layout_view_pass_benefits_child = 12;

    static final int Layout_view_pass_benefits_footer = 13;

    static final int Layout_view_pass_benefits_header = 14;

    static final int Layout_view_pass_benefits_parent = 15;

    static final int Layout_view_payment_listing = 16;

    static final int Layout_view_payment_product = 17;

    static final int Layout_view_product_features = 18;

    static final int Layout_view_purchase_section = 19;

    static final int Layout_view_section_separator = 20;

    static final int Layout_view_single_payment_pass = 21;

    /**
     * Tag-to-resource map read by getLayoutId. Each key must match the string compared in the
     * matching getDataBinder case; otherwise a view whose tag resolves here would be rejected
     * there.
     */
    static final HashMap<String, Integer> LAYOUT_TAG_IDS = new HashMap<>(21);

    static {
      // Values are R.layout resource ids, the same keys used in LAYOUT_TO_LOCAL_ID, so a resolved
      // id can be passed straight to getDataBinder.
      LAYOUT_TAG_IDS.put("layout/activity_payment_webview_0", R.layout.activity_payment_webview);
      LAYOUT_TAG_IDS.put("layout/dialog_fc_passes_bottom_sheet_0", R.layout.dialog_fc_passes_bottom_sheet);
      LAYOUT_TAG_IDS.put("layout/row_fc_pass_0", R.layout.row_fc_pass);
      LAYOUT_TAG_IDS.put("layout/row_fc_passes_footer_0", R.layout.row_fc_passes_footer);
      LAYOUT_TAG_IDS.put("layout/row_fc_passes_header_0", R.layout.row_fc_passes_header);
      LAYOUT_TAG_IDS.put("layout/row_recycler_loading_0", R.layout.row_recycler_loading);
      LAYOUT_TAG_IDS.put("layout/view_footer_section_0", R.layout.view_footer_section);
      LAYOUT_TAG_IDS.put("layout/view_header_section_0", R.layout.view_header_section);
      LAYOUT_TAG_IDS.put("layout/view_link_section_0", R.layout.view_link_section);
      LAYOUT_TAG_IDS.put("layout/view_multi_payment_product_0", R.layout.view_multi_payment_product);
      LAYOUT_TAG_IDS.put("layout/view_pass_benefit_0", R.layout.view_pass_benefit);
      LAYOUT_TAG_IDS.put("layout/view_pass_benefits_child_0", R.layout.view_pass_benefits_child);
      LAYOUT_TAG_IDS.put("layout/view_pass_benefits_footer_0", R.layout.view_pass_benefits_footer);
      LAYOUT_TAG_IDS.put("layout/view_pass_benefits_header_0", R.layout.view_pass_benefits_header);
      LAYOUT_TAG_IDS.put("layout/view_pass_benefits_parent_0", R.layout.view_pass_benefits_parent);
      LAYOUT_TAG_IDS.put("layout/view_payment_listing_0", R.layout.view_payment_listing);
      LAYOUT_TAG_IDS.put("layout/view_payment_product_0", R.layout.view_payment_product);
      LAYOUT_TAG_IDS.put("layout/view_product_features_0", R.layout.view_product_features);
      LAYOUT_TAG_IDS.put("layout/view_purchase_section_0", R.layout.view_purchase_section);
      LAYOUT_TAG_IDS.put("layout/view_section_separator_0", R.layout.view_section_separator);
      LAYOUT_TAG_IDS.put("layout/view_single_payment_pass_0", R.layout.view_single_payment_pass);
    }
  }
}
