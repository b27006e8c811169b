/*
 * Data-binding adapters for a match card. bindCtaHandler picks the call-to-action from the event's
 * ah$b() status and its Instrument() flag, and bindMatchTiming writes either a countdown or a
 * labelled start date. onCtaClick and onCtaDefault expose the private handlers, which call
 * onCtaClicked and onCtaDefaultAction on the given CtaHandler. Exceptions in the timing adapter
 * are rethrown unchecked through sneakyThrow.
 */
package o;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.BindingAdapter;

import com.alneren.livestream.MatchResponseQuery;
import com.alneren.livestream.type.MatchStatus;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class MatchBindingAdapters {
    @BindingAdapter({"updateCTA", "ctaHandler"})
    public static final void bindCtaHandler(CardView cardView, MatchResponseQuery.onXdkEvent event, CtaHandler ctaHandler) {
        RuntimeChecks.checkNotNullParameter((Object) cardView, "cardView");
        RuntimeChecks.checkNotNullParameter((Object) ctaHandler, "ctaHandler");
        DebugLogger.log("updating CTA");
        // A null event leaves the card's listener, text and visibility unchanged.
        if (event != null) {
            // Completed or abandoned matches hide the card (8 is View.GONE). Otherwise, when
            // Instrument() is true the watch-live action appears only while LIVE and the card is
            // hidden in any other status; when it is false, the pass offer is always shown.
            if (event.ah$b() != MatchStatus.COMPLETED && event.ah$b() != MatchStatus.ABANDONED) {
                if (event.Instrument()) {
                    if (event.ah$b() == MatchStatus.LIVE) {
                        cardView.setOnClickListener(new WatchLiveClickListener(ctaHandler));
                        ((TextView) cardView.findViewById(R.id.tvMatchCTA)).setText(cardView.getContext().getString(R.string.watch_live_now));
                    } else {
                        cardView.setVisibility(8);
                    }
                } else {
                    cardView.setOnClickListener(new GetPassClickListener(ctaHandler));
                    ((TextView) cardView.findViewById(R.id.tvMatchCTA)).setText(cardView.getContext().getString(R.string.get_live_stream_pass));
                }
            } else {
                cardView.setVisibility(8);
            }
        }
    }

    private static final void handleCtaDefault(CtaHandler ctaHandler) {
        RuntimeChecks.checkNotNullParameter((Object) ctaHandler, "$ctaHandler");
        ctaHandler.onCtaDefaultAction();
    }

    private static final void handleCtaClick(CtaHandler ctaHandler) {
        RuntimeChecks.checkNotNullParameter((Object) ctaHandler, "$ctaHandler");
        ctaHandler.onCtaClicked();
    }

    @BindingAdapter("matchTiming")
    public static final void bindMatchTiming(TextView textView, MatchResponseQuery.onXdkEvent event) {
        try {
            RuntimeChecks.checkNotNullParameter((Object) textView, "textView");
            DebugLogger.log("match timing");
            if (event != null) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(MatchTimeFormatter.parseFormat().parse(event.HaptikSDK$a()));
                // Milliseconds until the start, negative once the start has passed. toHours
                // truncates toward zero, so 90 minutes ahead gives 1 and 30 minutes past gives 0.
                // For a NOT_STARTED match, both of these land in the countdown range.
                long timeInMillis = instance.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                long hours = TimeUnit.MILLISECONDS.toHours(timeInMillis);
                if (event.ah$b() == MatchStatus.NOT_STARTED && 0 <= hours && hours < 25) {
                    textView.setText(textView.getContext().getString(R.string.match_starts_in, new Object[]{MatchTimeFormatter.formatTimeLeft(timeInMillis, false, 2)}));
                    return;
                }
                // This path covers other statuses and starts 25 or more hours ahead or at least an
                // hour past. It shows valueOf(), then ": ", then the formatted date. The "suffix"
                // placeholder in the date is replaced by the day-of-month ending, field 5 being
                // Calendar.DAY_OF_MONTH.
                String formatted = MatchTimeFormatter.displayFormat().format(instance.getTime());
                RuntimeChecks.checkNotNullExpressionValue((Object) formatted, "sdf1.format(startTime.time)");
                String dateText = StringReplacer.replace(formatted, "suffix", MatchTimeFormatter.dayOfMonthSuffix(instance.get(5)), false, 4);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(event.valueOf());
                stringBuilder.append(": ");
                stringBuilder.append(dateText);
                textView.setText(stringBuilder.toString());
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends here.
            throw sneakyThrow(throwable);
        }
    }

    public static void onCtaClick(CtaHandler ctaHandler) {
        handleCtaClick(ctaHandler);
    }

    public static void onCtaDefault(CtaHandler ctaHandler) {
        handleCtaDefault(ctaHandler);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check is made and the original exception
        // propagates unchanged, even when it is a checked one.
        throw (T) thrown;
    }
}
