package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface onMenuShown<T> {

  /**
   * onDataReady receives the loaded data, and onLoadFailed receives the failure instead.
   */
  interface InstrumentAction<T> {

    void onDataReady(T data);

    void onLoadFailed(Exception e);
  }

  void valueOf(Priority priority, InstrumentAction<? super T> callback);

  void cleanup();

  void cancel();

  Class<T> getDataClass();

  DataSource values();
}
