package o;

import java.util.Date;

public interface clear {

    void onTimerCompleted(Date date);

}
