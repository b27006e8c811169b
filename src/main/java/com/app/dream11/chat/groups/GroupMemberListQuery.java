/*
 * Wraps a Sendbird group-channel member query as an RxJava Observable. Each call to
 * fetchMemberList creates a stream that, on subscription, asks the query for its next result and
 * emits the members converted by the data extractor, then completes. hasMoreMember reports whether
 * the query has more results. Both methods share the same query object, so repeated subscriptions
 * step through the results in order.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.GroupChannelMemberListQuery;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.List;

import o.Checks;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.util.Collections;

public final class GroupMemberListQuery implements IChatGroupMemberList {
  private final GroupChannelMemberListQuery query;
  
  private final ISendbirdDataExtractor dataExtractor;
  
  public GroupMemberListQuery(GroupChannelMemberListQuery query, ISendbirdDataExtractor dataExtractor) {
    Checks.checkNotNullParameter(query, "query");
    Checks.checkNotNullParameter(dataExtractor, "dataExtractor");
    this.query = query;
    this.dataExtractor = dataExtractor;
  }
  
  @Override
  public Observable<List<IGroupUser>> fetchMemberList() {
    // Nothing is requested until subscription, and each subscription calls next on the shared
    // query once.
    Observable<List<IGroupUser>> reactiveStream = Observable.create(emitter -> {
          Checks.checkNotNullParameter(emitter, "emitter");
          this.query.next((list, e) -> onMembersFetched(emitter, list, e));
        });
    Checks.checkNotNullExpressionValue(reactiveStream, "create { emitter ->\n    \u2026}\n            }\n        }");
    return reactiveStream;
  }
  
  private void onMembersFetched(ObservableEmitter<List<IGroupUser>> emitter, List list, SendBirdException e) {
    Checks.checkNotNullParameter(emitter, "$emitter");
    // Errors are mapped through the extractor before being emitted, and once the emitter is
    // disposed nothing is emitted on any branch.
    if (e != null && !emitter.isDisposed()) {
      emitter.onError((Throwable)this.dataExtractor.mapErrorFromSendbird((Throwable)e));
      emitter.onComplete();
    } else if (list != null) {
      if (!emitter.isDisposed()) {
        ArrayList<IGroupUser> groupUsers = new ArrayList<>();
        for (Member member : (List<Member>)list) {
          Checks.checkNotNullExpressionValue(member, "it");
          // Each Member is converted through the extractor, so the list keeps the query's order
          // and size.
          groupUsers.add(this.dataExtractor.getGroupUser(member));
        } 
        emitter.onNext(groupUsers);
        emitter.onComplete();
      } 
    } else if (!emitter.isDisposed()) {
      emitter.onNext(Collections.emptyList());
      emitter.onComplete();
    } 
  }
  
  @Override
  public boolean hasMoreMember() {
    return this.query.hasNext();
  }
}
