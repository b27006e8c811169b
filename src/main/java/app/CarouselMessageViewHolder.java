/*
 * Binds a carousel-style inbox message into a reused list row. The first content item fills the
 * title, text and colors, a pager adapter shows the message's content items as pages, and a row of
 * dots marks the current page. Each bind builds a fresh dot array and hands it to a new
 * DotPageListener. On each page change, that listener redraws the dots and swaps the title and
 * message to that page's content. Because the holder is reused across messages, the old dots and
 * old listener are removed before the new ones are attached.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.clevertap.android.sdk.inbox.CTCarouselViewPager;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;

class CarouselMessageViewHolder extends InboxMessageViewHolder {
 private final CTCarouselViewPager carouselPager;
 private final LinearLayout dotsLayout;
 private final TextView titleView;
 private final TextView messageView;
 private final TextView timestampView;
 private final RelativeLayout bodyLayout;
 private DotPageListener dotPageListener;

 /**
  * Looks up the child views once, so each later bind only updates them.
  */
 CarouselMessageViewHolder(View itemView) {
  super(itemView);
  this.carouselPager = (CTCarouselViewPager)itemView.findViewById(R.id.image_carousel_viewpager);
  this.dotsLayout = (LinearLayout)itemView.findViewById(R.id.sliderDots);
  this.titleView = (TextView)itemView.findViewById(R.id.messageTitle);
  this.messageView = (TextView)itemView.findViewById(R.id.messageText);
  this.timestampView = (TextView)itemView.findViewById(R.id.timestamp);
  this.bodyLayout = (RelativeLayout)itemView.findViewById(R.id.body_linear_layout);
 }

 @Override
 void bindMessage(CTInboxMessage mess, CTInboxListViewFragment inboxFrag, int pos) {
  super.bindMessage(mess, inboxFrag, pos);
  CTInboxListViewFragment parentFragment;
  Context appContext;
  CTInboxMessageContent msgContent;
  String timestamp;
  ImageView[] dots;
  int dotCount;
  parentFragment = this.getParentFragment();
  appContext = inboxFrag.getActivity().getApplicationContext();
  // Requires at least one content item, since index 0 is read here and dots[0] is set below.
  msgContent = (CTInboxMessageContent)mess.getInboxMessageContents().get(0);
  // 0 is View.VISIBLE; 8, used below, is View.GONE.
  this.titleView.setVisibility(0);
  this.messageView.setVisibility(0);
  this.titleView.setText(msgContent.getTitle());
  // Color.parseColor throws IllegalArgumentException for text it cannot parse, so each color field
  // must hold valid color text such as #RRGGBB.
  this.titleView.setTextColor(Color.parseColor(msgContent.getTitleColor()));
  this.messageView.setText(msgContent.getMessage());
  this.messageView.setTextColor(Color.parseColor(msgContent.getMessageColor()));
  if (mess.isRead()) {
   this.markAsRead.setVisibility(8);
  } else {
   this.markAsRead.setVisibility(0);
  }
  this.timestampView.setVisibility(0);
  timestamp = this.formatTimestamp(mess.getDate());
  this.timestampView.setText(timestamp);
  // The timestamp reuses the title color of the first content item.
  this.timestampView.setTextColor(Color.parseColor(msgContent.getTitleColor()));
  this.bodyLayout.setBackgroundColor(Color.parseColor(mess.getBgColor()));
  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.carouselPager.getLayoutParams();
  CarouselPagerAdapter adapter = new CarouselPagerAdapter(appContext, inboxFrag, mess, layoutParams, pos);
  this.carouselPager.setAdapter(adapter);
  dotCount = mess.getInboxMessageContents().size();
  // Clears dots left from an earlier bind, so the dot count matches this message.
  if (this.dotsLayout.getChildCount() > 0) {
   this.dotsLayout.removeAllViews();
  }
  dots = new ImageView[dotCount];
  this.setDots(dots, dotCount, appContext, this.dotsLayout);
  // The pager starts on page 0, so the first dot is shown selected.
  dots[0].setImageDrawable(ResourcesCompat.getDrawable(appContext.getResources(), R.drawable.ct_selected_dot, null));
  // Detaches the listener from the previous bind; otherwise it would keep redrawing that bind's
  // dot array on every page change.
  if (this.dotPageListener != null) {
   this.carouselPager.removeOnPageChangeListener(this.dotPageListener);
  }
  DotPageListener pageListener = new DotPageListener(inboxFrag.getActivity().getApplicationContext(), this, dots, mess);
  this.dotPageListener = pageListener;
  this.carouselPager.addOnPageChangeListener(pageListener);
  this.bodyLayout.setOnClickListener(new InboxClickListener(pos, mess, null, parentFragment, this.carouselPager, true));
  this.onMessageShown(mess, pos);
 }

 // Highlights the dot of the selected page and shows that page's title and message.
 class DotPageListener implements ViewPager.OnPageChangeListener {
  private final Context context;
  private final CarouselMessageViewHolder holder;
  private final ImageView[] dots;
  private final CTInboxMessage message;

  DotPageListener(Context context, CarouselMessageViewHolder holder, ImageView[] dots, CTInboxMessage message) {
   this.context = context;
   this.holder = holder;
   this.dots = dots;
   this.message = message;
   // Also selects the first dot here, so creating a listener alone leaves dot 0 highlighted.
   dots[0].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
  }

  @Override
  public void onPageSelected(int pos) {
   ImageView[] allDots = dots;
   int count = allDots.length;
   // Resets every dot first so that only the selected page's dot ends up highlighted. pos also
   // indexes the content list, whose size matched the dot count at bind time.
   for(int i = 0; i < count; ++i) {
    allDots[i].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_unselected_dot, null));
   }
   dots[pos].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
   holder.titleView.setText(((CTInboxMessageContent)message.getInboxMessageContents().get(pos)).getTitle());
   holder.titleView.setTextColor(Color.parseColor(((CTInboxMessageContent)message.getInboxMessageContents().get(pos)).getTitleColor()));
   holder.messageView.setText(((CTInboxMessageContent)message.getInboxMessageContents().get(pos)).getMessage());
   holder.messageView.setTextColor(Color.parseColor(((CTInboxMessageContent)message.getInboxMessageContents().get(pos)).getMessageColor()));
  }

  @Override
  public void onPageScrollStateChanged(int pos) {}

  @Override
  public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {}
 }
}
