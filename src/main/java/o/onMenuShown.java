package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface onMenuShown<T> {

  /**
   * Instrument receives the loaded data, and InstrumentAction receives the failure instead.
   */
  interface InstrumentAction<T> {

    void Instrument(T data);

    void InstrumentAction(Exception e);
  }

  void valueOf(Priority priority, InstrumentAction<? super T> callback);

  void $values();

  void InstrumentAction();

  Class<T> Instrument();

  DataSource values();
}
