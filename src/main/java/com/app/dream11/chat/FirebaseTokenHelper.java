/*
 * Wraps Firebase's asynchronous token lookup in an RxJava Observable that emits the token once or
 * fails with a named error. The Observable does not complete after emitting.
 */
package com.app.dream11.chat;

import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.Observable;
import o.ResultStream;

public class FirebaseTokenHelper {

    static final String TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL = "TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL";
    static final String TASK_CANCELLED = "TASK_CANCELLED";

    public static Observable<String> getToken() {
      return Observable.create(observer -> FirebaseMessaging.getInstance().getToken()
          .addOnCompleteListener(task -> {
            // A failed task, a null result and an empty token all give the same error, so callers
            // cannot tell them apart by message.
            if (!task.isSuccessful() || task.getResult() == null || task.getResult().isEmpty()) {
              observer.onError(new Exception(TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL));
            } else {
              observer.onNext(task.getResult());
            }
          })
          .addOnFailureListener(e -> observer.tryOnError(e))
          .addOnCanceledListener(() -> observer.tryOnError(new Exception(TASK_CANCELLED))));
    }
}
