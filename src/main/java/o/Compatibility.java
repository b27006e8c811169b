/*
 * Backs the PDF viewer screen. It asks the download feature for permission and starts a download
 * by URL. It turns download status codes into PDFStatus values pushed on a PublishSubject, and it
 * opens the downloaded file or reports errors. The download feature is the single collaborator for
 * download state, ids, file opening and event tracking, while the resource provider supplies the
 * strings passed to postError. The page view model's loading flag is set true when a download
 * starts and cleared on each permission result and in clearAndGetState. After onDestroy the
 * subject is completed and nulled, so later status updates are dropped.
 */
package o;

import android.widget.ExpandableListView;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.NewEvents;
import com.app.dream11.pdfviewer.PDFStatus;
import com.app.dream11.pdfviewer.PdfViewerFragment;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.Serializable;
import io.reactivex.Observable;

public final class Compatibility extends MenuRes {
   private static boolean decodeFromBytes = true;
   private static int decodeShift = 158;
   private static boolean decodeFromChars = true;
   private static char[] decodeTable = {'\u0111', '\u010d', '\u0113', '\u0110', '\u0101', '\u0103'};
   private ActivityResultContracts$RequestPermission resourceProvider;
   private DownloadPdfFeature downloadPdfFeature;
   /**
    * Status stream for the screen; it is nulled in onDestroy, which is why every emission site
    * checks it for null first.
    */
   private PublishSubject<PDFStatus> subject;

   public Compatibility(DownloadPdfFeature downloadPdfFeature, ActivityResultContracts$RequestPermission resourceProvider) {
      super();
      NullChecks.checkNotNullParameter(downloadPdfFeature, "downloadPdfFeature");
      NullChecks.checkNotNullParameter(resourceProvider, "resourceProvider");
      this.downloadPdfFeature = downloadPdfFeature;
      this.resourceProvider = resourceProvider;
      this.subject = PublishSubject.create();
   }

   public final PublishSubject<PDFStatus> getSubject() {
      return this.subject;
   }

   public final Observable<Boolean> createObservable() {
      // Each subscriber triggers a fresh permission request, and handlePermission emits true on
      // SUCCESS and false otherwise.
      Observable observable = Observable.create((SubscribeHandler<Object>) emitter -> subscribePermission(this, emitter));
      NullChecks.checkNotNullExpressionValue(observable, "create { emitter ->\n    \u2026\n            })\n        }");
      return observable;
   }

   private static final void subscribePermission(Compatibility viewModel, ValueEmitter emitter) {
      NullChecks.checkNotNullParameter(viewModel, "this$0");
      NullChecks.checkNotNullParameter(emitter, "emitter");
      // The inner permission subscription is added to the view model's composite disposable rather
      // than tied to the outer emitter.
      viewModel.getCompositeDisposable().add(viewModel.downloadPdfFeature.requestPermission().subscribe((ValueConsumer<PermissionEnum>) permission -> handlePermission(viewModel, emitter, permission)));
   }

   /**
    * Public entry point that runs the same handling as the internal permission subscription, for
    * callers that already hold an emitter and a result.
    */
   public static void onPermissionResult(Compatibility viewModel, ValueEmitter emitter, PermissionEnum permission) {
      handlePermission(viewModel, emitter, permission);
   }

   public final StateListDrawable$StateListState getStateForUrl(String url) {
      NullChecks.checkNotNullParameter((Object)url, "url");
      return this.downloadPdfFeature.getDownloadState(url);
   }

   public static PdfViewerVM createCancel() {
      return new PdfViewerVM();
   }

   public final void handleDownloadStatus(String url, long id) {
      NullChecks.checkNotNullParameter((Object)url, "url");
      Long downloadId = this.downloadPdfFeature.getDownloadId(url);
      // Only the download whose id was saved for this URL is acted on: a stored id of 42 with id
      // 42 reaches the status lookup, while id 43 is ignored. A null stored id means no download
      // was recorded for the URL.
      if (downloadId != null && downloadId == id) {
         int status = this.downloadPdfFeature.getDownloadStatus(id);
         // Status codes are compared with the fragment's companion constants, and a code matching
         // none of the three emits nothing.
         if (status == PdfViewerFragment.Companion.statusSuccess()) {
            PublishSubject<PDFStatus> successSubject = this.subject;
            if (successSubject != null) {
               successSubject.onNext(PDFStatus.DOWNLOAD_SUCCESS);
            }
         } else {
            if (status == PdfViewerFragment.Companion.statusFailed()) {
               PublishSubject<PDFStatus> failedSubject = this.subject;
               if (failedSubject == null) {
                  return;
               }

               failedSubject.onNext(PDFStatus.DOWNLOAD_FAILED);
            } else {
               if (status == PdfViewerFragment.Companion.statusInProgress()) {
                  PublishSubject<PDFStatus> progressSubject = this.subject;
                  if (progressSubject != null) {
                     progressSubject.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS);
                  }
               }
            }
         }

      }
   }

   private static void handlePermission(Compatibility viewModel, ValueEmitter emitter, PermissionEnum permission) {
      NullChecks.checkNotNullParameter(viewModel, "this$0");
      NullChecks.checkNotNullParameter(emitter, "$emitter");
      // Any result other than SUCCESS is treated as a denial.
      if (permission == PermissionEnum.SUCCESS) {
         // Loading is cleared in both branches before the boolean is emitted, so it stops whether
         // or not permission was granted.
         PdfViewerVM pageVM = (PdfViewerVM)viewModel.getPageVM();
         if (pageVM != null) {
            androidx.databinding.ObservableField<Boolean> loading = pageVM.getLoading();
            if (loading != null) {
               loading.set(false);
            }
         }

         emitter.onNext(true);
      } else {
         PdfViewerVM pageVM = (PdfViewerVM)viewModel.getPageVM();
         if (pageVM != null) {
            androidx.databinding.ObservableField<Boolean> loading = pageVM.getLoading();
            if (loading != null) {
               loading.set(false);
            }
         }

         // On denial the error string is posted before false is emitted.
         viewModel.postError(viewModel.resourceProvider.getString(2131886210, new Object[0]));
         emitter.onNext(false);
      }

   }

   public final StateListDrawable$StateListState clearAndGetState(String url) {
      PdfViewerVM pageVM;
      NullChecks.checkNotNullParameter((Object)url, "url");
      pageVM = (PdfViewerVM)this.getPageVM();
      if (pageVM != null) {
         androidx.databinding.ObservableField<Boolean> loading = pageVM.getLoading();
         if (loading != null) {
            loading.set(false);
         }
      }

      // A missing state and a state without a file both post the same error, but the state,
      // possibly null, is still returned to the caller.
      StateListDrawable$StateListState state = this.downloadPdfFeature.getDownloadState(url);
      File file;
      if (state != null) {
         file = state.getFile();
      } else {
         file = null;
      }

      if (file == null) {
         this.postError(this.resourceProvider.getString(2131886752, new Object[0]));
      }

      return state;
   }

   public final void trackViewLoaded(String source) {
      NewEvents events = new NewEvents("PDFViewLoaded");
      // The sign of the packed position, mapped to -1, 0 or 1, is added to 127 to form the offset
      // passed to decodeString.
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      // The property key is decoded at runtime.
      events.addProperty(decodeString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127, null, null, new byte[]{-122, -123, -124, -125, -126, -127}).intern(), (Serializable)source);
      // Tracking goes through the download feature, the same path trackSelection uses.
      this.downloadPdfFeature.trackEvent(events);
   }

   @Override
   public Object initializeVM() {
      // Supplies a fresh PdfViewerVM, the type that every getPageVM cast in this class expects.
      return createCancel();
   }

   public final void openPdf(String pdfUrl) {
      NullChecks.checkNotNullParameter((Object)pdfUrl, "pdfUrl");
      StateListDrawable$StateListState state = this.getStateForUrl(pdfUrl);
      if (state != null) {
         // A false result from openFile is reported with the same error string as a missing state.
         if (!this.downloadPdfFeature.openFile(state)) {
            this.postError(this.resourceProvider.getString(2131886752, new Object[0]));
         }
      } else {
         this.postError(this.resourceProvider.getString(2131886752, new Object[0]));
      }
   }

   public final void handleError(String error) {
      NullChecks.checkNotNullParameter((Object)error, "error");
      this.postError(error);
   }

   public final void trackSelection(String selection) {
      NullChecks.checkNotNullParameter((Object)selection, "selection");
      NewEvents events = new NewEvents("PDFViewInteracted");
      events.addProperty("selection", (Serializable)selection);
      this.downloadPdfFeature.trackEvent(events);
   }

   public final void downloadPdf(String url) {
      NullChecks.checkNotNullParameter((Object)url, "url");
      // An empty URL is ignored: no download starts, loading is left unchanged and no status is
      // emitted.
      if (url.length() > 0) {
         long downloadId = this.downloadPdfFeature.startDownload(url);
         PdfViewerVM pageVM = (PdfViewerVM)this.getPageVM();
         if (pageVM != null) {
            androidx.databinding.ObservableField<Boolean> loading = pageVM.getLoading();
            if (loading != null) {
               loading.set(true);
            }
         }

         PublishSubject<PDFStatus> progressSubject = this.subject;
         if (progressSubject != null) {
            progressSubject.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS);
         }

         // The id is stored per URL after the download starts, so handleDownloadStatus can later
         // match status callbacks against it.
         this.downloadPdfFeature.saveDownloadId(url, downloadId);
      }
   }

   @Override
   public void onDestroy() {
      // Completing before nulling lets current subscribers see the end of the stream; afterwards
      // every emission path finds a null subject and does nothing.
      super.onDestroy();
      PublishSubject<PDFStatus> currentSubject = this.subject;
      if (currentSubject != null) {
         currentSubject.onComplete();
      }

      this.subject = null;
   }

   // Decodes an obfuscated string through the lookup table, reading the indices in reverse order.
   private static String decodeString(int offset, char[] chars, int[] ints, byte[] bytes) {
      String decoded;
      // The lock guards the shared DecoderState index and length fields, which the loops below use
      // as their counters.
      synchronized (DecoderState.lock) {
         char[] table = decodeTable;
         int shift = decodeShift;
         if (decodeFromBytes) {
            char[] result = new char[DecoderState.length = bytes.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
               // Input is read back to front: output position i takes element length-1-i, adds
               // offset to get a table index, and subtracts shift from that table character. With
               // two input bytes, result[0] comes from the second byte and result[1] from the
               // first.
               result[DecoderState.index] = (char) (table[bytes[DecoderState.length - 1 - DecoderState.index] + offset] - shift);
               DecoderState.index++;
            }
            return new String(result);
         }
         // The char and int paths subtract offset from each element instead of adding it;
         // otherwise they work the same way as the byte path.
         if (decodeFromChars) {
            char[] result = new char[DecoderState.length = chars.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
               result[DecoderState.index] = (char) (table[chars[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
               DecoderState.index++;
            }
            return new String(result);
         }
         char[] result = new char[DecoderState.length = ints.length];
         DecoderState.index = 0;
         while (DecoderState.index < DecoderState.length) {
            result[DecoderState.index] = (char) (table[ints[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
            DecoderState.index++;
         }
         decoded = new String(result);
      }
      return decoded;
   }
}
